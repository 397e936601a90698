package fi.galrevel.pf.model.helpers;

import android.text.TextUtils;

import hd.f_2;

import jd.b_2;

import rd.a_2;

public final class DateUtil {
    /**
     * Never throws: empty, unparseable or unformattable input yields an empty string, so the
     * result can be shown directly.
     */
    public static String formatDate(String serverString, b_2 formatter) {
        try {
            f_2 date = getDate(serverString);
            return date == null ? "" : date.z(formatter);
        } catch (Throwable throwable) {
            a_2.e(throwable, "Formatting date %s failed", serverString);
            return "";
        }
    }

    /**
     * Returns null for null or empty input and when h0 throws, so callers must handle null.
     */
    public static f_2 getDate(String serverString) {
        if (TextUtils.isEmpty(serverString))
            return null;

        try {
            return f_2.h0(serverString);
        } catch (Throwable t) {
            a_2.e(t, "Formatting date %s failed", serverString);
            return null;
        }
    }

}
