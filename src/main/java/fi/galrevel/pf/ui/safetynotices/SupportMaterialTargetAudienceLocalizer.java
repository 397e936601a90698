/*
 * Maps a target audience code to a localized label. The code is upper-cased, matched against eight
 * known values, and the matching string resource is read from the context. Unknown codes are
 * logged as a warning and produce an empty string.
 */
package fi.galrevel.pf.ui.safetynotices;

import android.content.Context;

import logging.Logger;

import app.res.StringIds;

public final class SupportMaterialTargetAudienceLocalizer
{
    public static String localize(Context context, String audience)
    {
        // 0 means no match and selects the empty-string result below.
        int resId = 0;
        // Case is ignored, so "nursing_staff" and "Nursing_Staff" both match NURSING_STAFF. A null
        // audience throws NullPointerException here.
        switch (audience.toUpperCase())
        {
            case "ALL":
                resId = StringIds.targetAudienceAll;
                break;
            case "PROFESSIONAL":
                resId = StringIds.targetAudienceProfessional;
                break;
            case "PHARMACY":
                resId = StringIds.targetAudiencePharmacy;
                break;
            case "PATIENT":
                resId = StringIds.targetAudiencePatient;
                break;
            case "DOCTOR":
                resId = StringIds.targetAudienceDoctor;
                break;
            case "NURSE":
                resId = StringIds.targetAudienceNurse;
                break;
            case "GENERAL":
                resId = StringIds.targetAudienceGeneral;
                break;
            case "NURSING_STAFF":
                resId = StringIds.targetAudienceNursingStaff;
                break;
            default:
                Logger.warn("Missing target audience: %s", audience.toUpperCase());
                break;
        }

        return (resId != 0) ? context.getString(resId) : "";
    }
}
