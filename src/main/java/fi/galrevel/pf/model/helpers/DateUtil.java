/*
 * Turns date strings into LocalDate values and formatted text, logging failures through Timber and
 * returning an empty result instead of throwing.
 */
package fi.galrevel.pf.model.helpers;

import android.text.TextUtils;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public final class DateUtil {
    /**
     * Returns an empty string when getDate yields null or when the formatter throws, so callers
     * get text and not null.
     */
    public static String formatDate(String serverString, DateTimeFormatter formatter) {
        try {
            LocalDate date = getDate(serverString);
            return date == null ? "" : date.format(formatter);
        } catch (Throwable throwable) {
            Timber.e(throwable, "Formatting date %s failed", serverString);
            return "";
        }
    }

    /**
     * Returns null for null or empty input and when LocalDate.parse throws, so callers must handle null.
     */
    public static LocalDate getDate(String serverString) {
        if (TextUtils.isEmpty(serverString))
            return null;

        try {
            // LocalDate.parse uses the ISO local date form, so only strings shaped like yyyy-MM-dd
            // succeed.
            return LocalDate.parse(serverString);
        } catch (Throwable t) {
            Timber.e(t, "Formatting date %s failed", serverString);
            return null;
        }
    }

}
