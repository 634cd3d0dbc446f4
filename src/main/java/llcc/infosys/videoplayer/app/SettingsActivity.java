package llcc.infosys.videoplayer.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import llcc.infosys.videoplayer.R;
import llcc.infosys.videoplayer.service.SetupService;

/**
 * The grid and keep-screen-on choices, kept in the default SharedPreferences.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the choices as the user leaves this screen.
        startService(new Intent(this, SetupService.class));
    }
}
