/*
 * Static helpers used at startup and for storage: a deterministic realm encryption key, a
 * stream-to-file copy, and a task that defers realm initialisation to the main looper.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import fi.galrevel.pf.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Utils {

    private Utils() {
    }

    /**
     * The key of the encrypted realms. Realm takes a 64-byte key, which is exactly what SHA-512
     * gives; hashing the application id makes it the same on every start, as it must be to open
     * the files written before.
     */
    public static byte[] getEncryptionKey() {
        try {
            // The input is the same on every call, so every call returns an equal 64-byte array,
            // each one a new array.
            return MessageDigest.getInstance("SHA-512").digest("fi.galrevel.pf".getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Wrapped as an unchecked exception, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies the stream to the file, replacing what the file held. The stream is left open for
     * the caller to close.
     */
    public static void copyStreamToFile(InputStream input, File file) throws IOException {
        // FileOutputStream truncates an existing file. The try-with-resources block closes the
        // output even when a read or write fails, which can leave a partly written file.
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the stream and may fill less than the buffer,
            // which is why write uses read as the length.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * Started by App.onCreate: initialises the realms for the whole process, so the stores and the
     * background download find their configurations even when no activity has opened yet. Posted
     * to the main thread, it runs once onCreate has returned, after storageManager, which the
     * realm configurations read, has been assigned.
     */
    public static class StartupTask {

        public void execute(App app) {
            // Creates a new Handler on each call, so every execute posts one more
            // initRealmIfNeeded.
            new Handler(Looper.getMainLooper()).post(app::initRealmIfNeeded);
        }
    }
}
