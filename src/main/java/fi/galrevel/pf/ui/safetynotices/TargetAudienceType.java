/*
 * Kinds of audience entry; All marks the combined entry that controls every other entry.
 */
package fi.galrevel.pf.ui.safetynotices;

enum TargetAudienceType {
    All,
    General,
    Patient,
    Doctor,
    Nurse,
    NursingStaff,
    Pharmacy,
    Professional
}
