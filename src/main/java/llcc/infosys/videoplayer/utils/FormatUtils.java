/*
 * Static helpers: one writes an int preference, and the rest format durations in seconds, sizes in
 * bytes and MediaStore dates as text.
 */
package llcc.infosys.videoplayer.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    public static void putInt(Context context, String key, int value) {
        // apply() saves asynchronously, so the call returns before the value reaches disk; readers
        // in the same process see it at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    // m:ss, or h:mm:ss from one hour on.
    public static String formatDuration(long seconds) {
        if (seconds >= 3600) {
            // 3725 seconds gives 3725/3600 = 1 hour, 3725/60 % 60 = 2 minutes and 3725 % 60 = 5
            // seconds, printed as "1:02:05".
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatSize(long bytes) {
        // Units are tried smallest first. 2048 is not under 1024 but is under 1024*1024, so it
        // prints 2048/1024.0 as "2.0 KB".
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        if (bytes < 1024 * 1024 * 1024) return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024));
        return String.format(Locale.US, "%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }

    // MediaStore's DATE_ADDED counts seconds since the epoch.
    public static String formatDate(long seconds) {
        return DateFormat.getDateInstance().format(new Date(seconds * 1000));
    }
}
