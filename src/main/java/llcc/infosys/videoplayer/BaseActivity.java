package llcc.infosys.videoplayer;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    // 0 lists videos in one column; any other value shows them as a grid (set by SetupService).
    public static int layoutIndex;

    protected abstract void showFragment(Fragment fragment);
}
