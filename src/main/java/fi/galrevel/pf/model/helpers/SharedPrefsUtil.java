/*
 * Stores objects in SharedPreferences as JSON that is XORed with the UTF-8 bytes of the preference
 * key and then Base64 encoded. saveJson applies these steps and loadJson undoes them in reverse
 * order. A value must therefore be read back under the same key it was saved with.
 */
package fi.galrevel.pf.model.helpers;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import timber.log.Timber;

public class SharedPrefsUtil {
    private static Charset UTF_8 = Charset.forName("UTF-8");
    private static String decrypt(String data, String key) {
        byte[] dataBytes = Base64.decode(data, Base64.DEFAULT);
        byte[] keyBytes = key.getBytes(UTF_8);
        for (int i = 0; i < dataBytes.length; i++)
        {
            // Key bytes repeat cyclically, so with a 3-byte key, data index 3 uses key index 3 % 3
            // = 0. Applying the same XOR twice restores the original bytes, which is why decrypt
            // mirrors encrypt.
            dataBytes[i] = (byte)(dataBytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(dataBytes, UTF_8);
    }

    private static String encrypt(String data, String key) {
        byte[] dataBytes = data.getBytes(UTF_8);
        byte[] keyBytes = key.getBytes(UTF_8);
        for (int i = 0; i < dataBytes.length; i++)
        {
            dataBytes[i] = (byte)(dataBytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return Base64.encodeToString(dataBytes, Base64.DEFAULT);
    }

    public static <T> T loadJson(SharedPreferences prefs, String key, Type type) {
        String json = prefs.getString(key, "");
        T retval = null;

        // A missing entry comes back as the "" default and is skipped, so the method returns null.
        if (!TextUtils.isEmpty(json)) {
            try {
                retval = new Gson().fromJson(decrypt(json, key), type);
            } catch (Throwable t) {
                // Base64, XOR or Gson failures are only logged, and the method still returns null.
                Timber.e(t, "Failed to load JSON for key %s", key);
            }
        }

        return retval;
    }

    public static <T> void saveJson(SharedPreferences prefs, String key, T value) {
        String json = new Gson().toJson(value);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, encrypt(json, key));
        // apply() commits in the background and reports no failure to the caller.
        editor.apply();
    }

}
