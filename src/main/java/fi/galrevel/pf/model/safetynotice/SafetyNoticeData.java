/*
 * Top-level Gson shape of a downloaded notice file, wrapping the notice list.
 */
package fi.galrevel.pf.model.safetynotice;

public class SafetyNoticeData {

    public SafetyNotices SafetyNotices;

}
