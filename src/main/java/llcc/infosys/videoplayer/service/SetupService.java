/*
 * Reads two booleans from the default SharedPreferences. "grid" becomes layoutIndex 1 or 0, and
 * "keep_screen_on" becomes MainActivity.keepScreenOn. The service then stops itself; it is only
 * started, never bound, so onBind returns null.
 */
package llcc.infosys.videoplayer.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import llcc.infosys.videoplayer.BaseActivity;
import llcc.infosys.videoplayer.MainActivity;

/**
 * Copies the settings into BaseActivity.layoutIndex and MainActivity.keepScreenOn, then stops.
 */
public class SetupService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        BaseActivity.layoutIndex = prefs.getBoolean("grid", false) ? 1 : 0;
        MainActivity.keepScreenOn = prefs.getBoolean("keep_screen_on", false);
        // Stopping by startId does not end the service if a newer start request has arrived
        // meanwhile.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
