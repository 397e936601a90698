/*
 * Gson shape whose SafetyNotice key holds the list of notices.
 */
package fi.galrevel.pf.model.safetynotice;

import java.util.List;

class SafetyNotices
{
    public List<SafetyNotice> SafetyNotice;
}
