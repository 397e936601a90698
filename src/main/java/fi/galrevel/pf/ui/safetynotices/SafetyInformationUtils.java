/*
 * Declares a final class with no members.
 */
package fi.galrevel.pf.ui.safetynotices;

public final class SafetyInformationUtils {
}
