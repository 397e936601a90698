/*
 * Chooses and remembers the directory used for app data, stored under the key path in the
 * storage_location preferences. getCurrentPath loads that value lazily and falls back to the
 * internal files dir, while setCurrentPath updates the field and the preferences together.
 * listStorageOptions reports the internal dir and, below API level R, each non-emulated
 * app-specific external dir, marking the one equal to the current path. The constructor calls
 * listStorageOptions, so the path is resolved, and any fallback persisted, as soon as an instance
 * exists.
 */
package app.bookmark;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class StorageLocator {

    private String currentPath;
    private final Context context;
    /**
     * Set only when no path was stored. Because the fallback is then written to preferences, later
     * instances read it back and leave this false, and resetCurrentPath does not touch it.
     */
    private boolean usingDefault;

    public StorageLocator(Context context) {
        currentPath = null;
        this.context = context;

        listStorageOptions();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("storage_location", Context.MODE_PRIVATE);
    }

    private boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    private void prepareDir(File externalDir) {
    }

    private void logExternalStorage(File externalDir) {
        String state = EnvironmentCompat.getStorageState(externalDir);
        Logger.debug("External storage state: %s", state);

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            prepareDir(externalDir);
        }

        if (Environment.isExternalStorageEmulated(externalDir)) {
            Logger.debug("Storage %s is emulated", externalDir.getAbsolutePath());
        } else {
            Logger.debug("Storage %s is not emulated", externalDir.getAbsolutePath());
        }

        if (Environment.isExternalStorageRemovable(externalDir)) {
            Logger.debug("Storage %s is removable", externalDir.getAbsolutePath());
        } else {
            Logger.debug("Storage %s is not removable", externalDir.getAbsolutePath());
        }
    }

    public File getStorageDir() {
        return new File(getCurrentPath());
    }

    /**
     * Synchronized with setCurrentPath so that the lazy load and a concurrent change cannot
     * interleave; the path is logged on every call.
     */
    synchronized public String getCurrentPath() {

        if (currentPath == null) {
            SharedPreferences prefs = getPrefs();

            String path = prefs.getString("path", null);

            if (path == null) {
                usingDefault = true;
                path = context.getFilesDir().getAbsolutePath();
            }
            setCurrentPath(path);
        }

        Logger.debug("currentStorageLocationPath: %s", currentPath);

        return currentPath;
    }

    /**
     * A snapshot taken at listing time: free and total bytes are not refreshed, and selected
     * compares the path string exactly with the current path.
     */
    public static class StorageOption {
        public final String path;
        public final boolean external;
        public final boolean removable;
        public final long freeBytes;
        public final long totalBytes;
        public final boolean selected;

        StorageOption(String path, boolean external, boolean removable, long freeBytes, long totalBytes, boolean selected) {
            this.path = path;
            this.external = external;
            this.removable = removable;
            this.freeBytes = freeBytes;
            this.totalBytes = totalBytes;
            this.selected = selected;
        }
    }

    public List<StorageOption> listStorageOptions() {
        List<StorageOption> options = new ArrayList<>(2);

        String current = getCurrentPath();

        File internalDir = context.getFilesDir();
        prepareDir(internalDir);
        String internalDirPath = internalDir.getAbsolutePath();
        options.add(new StorageOption(
                internalDirPath,
                false,
                false,
                internalDir.getFreeSpace(),
                internalDir.getTotalSpace(),
                internalDirPath.equals(current)));

        // From API level R on, only the internal dir is offered; isCurrentAvailable applies the
        // same cutoff.
        if (!isLegacyDevice()) {
            Logger.debug("Realm doesn't support reading from external storage on this device");
            return options;
        }

        boolean emulated = Environment.isExternalStorageEmulated();
        if (emulated) {
            Logger.debug("Default external storage is emulated");
        }
        if (Environment.isExternalStorageRemovable()) {
            Logger.debug("Default external storage is removable");
        }

        // App-specific external files dirs, one per storage volume
        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);

        // Slot 0 is the primary external volume, and entries are null for volumes that are not
        // currently available.
        for (int i = 0; i < externalFilesDirs.length; i++) {
            File externalDir = externalFilesDirs[i];

            if (externalDir == null) {
                Logger.debug("External dir in slot %s is not available", i);
                continue;
            }

            logExternalStorage(externalDir);

            // Skip emulated storage, which shares space with the internal storage
            if (emulated && i == 0) {
                continue;
            }

            // Secondary volumes are skipped when emulated too, for the same reason as slot 0. The
            // remaining ones are listed as external, each with its own removable flag.
            if (i != 0 && Environment.isExternalStorageEmulated(externalDir)) {
                continue;
            }

            boolean removable = Environment.isExternalStorageRemovable(externalDir);

            String path = externalDir.getAbsolutePath();
            options.add(new StorageOption(
                    path,
                    true,
                    removable,
                    externalDir.getFreeSpace(),
                    externalDir.getTotalSpace(),
                    path.equals(current)));
        }

        return options;
    }

    /**
     * Internal storage counts as available outright. An external path needs a mounted state and a
     * device below API level R, so on API level R or later any external path is reported
     * unavailable.
     */
    public boolean isCurrentAvailable() {
        if (getCurrentPath().equals(context.getFilesDir().getAbsolutePath())) {
            Logger.debug("Internal storage is always available");
            return true;
        }

        return Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(getStorageDir())) && isLegacyDevice();
    }

    synchronized public boolean isUsingDefault() {
        return usingDefault;
    }

    synchronized public void resetCurrentPath() {
        Logger.debug("resetCurrentStorageLocationPath");
        setCurrentPath(context.getFilesDir().getAbsolutePath());
    }

    /**
     * The field changes at once while apply() writes the preference asynchronously, so a later
     * getCurrentPath in this process sees the new value immediately.
     */
    synchronized public void setCurrentPath(String path) {
        currentPath = path;

        SharedPreferences prefs = getPrefs();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("path", path);
        editor.apply();

        Logger.debug("currentStorageLocationPath: %s", currentPath);
    }
}
