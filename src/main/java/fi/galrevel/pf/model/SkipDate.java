/*
 * Stores one date in private SharedPreferences as epoch milliseconds and caches it in memory after
 * the first read or write.
 */
package fi.galrevel.pf.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class SkipDate {
    private static final String STORE_NAME = "SkipDate";
    private static final String KEY_DATE = "date";

    private Date date = null;

    public Date getDate(Context context) {
        if (date != null)
            return date;

        SharedPreferences preferences = context.getSharedPreferences(
                STORE_NAME, Context.MODE_PRIVATE);
        // When nothing is stored, the default 0 gives the epoch origin.
        long dateEpoch = preferences.getLong(KEY_DATE, 0);
        date = new Date(dateEpoch);
        return date;
    }

    public void setDate(Context context, Date date) {
        this.date = date;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                STORE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_DATE, date.getTime());
        // apply writes asynchronously, but the cached field is already set, so getDate sees the
        // new value at once.
        editor.apply();
    }
}
