/*
 * Gson wrapper whose TargetAudience key holds the list of audience entries.
 */
package fi.galrevel.pf.model.safetynotice;

import java.util.List;

public class TargetAudiences {

    public List<TargetAudience> TargetAudience;
}
