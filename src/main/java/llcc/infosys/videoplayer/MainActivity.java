/*
 * Main screen holding a four-tab bar. onCreate builds the tab entries from parallel title and icon
 * arrays, hands them to setupTabs, starts SetupService, asks for storage permissions and shows the
 * All Video tab. Selecting a tab swaps a new fragment into R.id.container and retitles the
 * toolbar, except the fourth tab, which launches SettingsActivity. Each selection also stores its
 * position through FormatUtils under PrefKeys.lastPageKey. keepScreenOn is a static flag shared
 * across instances and is read only while an activity is being created.
 */
package llcc.infosys.videoplayer;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import llcc.infosys.videoplayer.app.SettingsActivity;
import llcc.infosys.videoplayer.entity.TabEntity;
import llcc.infosys.videoplayer.fragment.AllVideoFragment;
import llcc.infosys.videoplayer.fragment.FolderFragment;
import llcc.infosys.videoplayer.fragment.SearchFragment;
import llcc.infosys.videoplayer.utils.FormatUtils;
import llcc.infosys.videoplayer.utils.ViewUtils;
import llcc.infosys.videoplayer.Model.PrefKeys;
import llcc.infosys.videoplayer.service.SetupService;

public class MainActivity extends AppCompatActivity {

    int selectedTab;
    private static String INSTALL_PREF = "install_pref_infius";
    /**
     * volatile so a write from another thread is seen by the next onCreate; changing it later does
     * not affect a window already created.
     */
    public static volatile boolean keepScreenOn;

    private Handler handler = new Handler();
    private Activity activity;
    private Context context;
    private Toolbar toolbar;
    private View decorView;
    private CommonTabLayout tabLayout;

    /**
     * Order matters: index 0 to 3 here must line up with both icon arrays in onCreate and with the
     * branches in onTabSelect.
     */
    private String[] titles = {"All Video", "Folder", "SEARCH", "SETTING"};
    private ArrayList<CustomTabEntity> tabEntities;
    private ArrayList<Fragment> fragments;
    private int[] unselectedIcons, selectedIcons;
    private int selectedPosition;
    private boolean isFirstRun = true;

    Fragment currentFragment = null;
    String query = "";

    /**
     * replace drops the fragment currently in the container before adding the new one; a null
     * argument is skipped.
     */
    protected void showFragment(Fragment fragment) {
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void setupTabs() {
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Branches on the tab layout's current tab, while the value stored is the position
                // argument. Selecting the third tab with current tab 2 creates a SearchFragment
                // and sets the title to "Search". Each visit builds a fresh fragment, so state
                // from an earlier visit of a tab is not kept.
                if (tabLayout.getCurrentTab() == 0) {
                    selectedTab = position;
                    selectedPosition = position;

                    currentFragment = new AllVideoFragment();
                    toolbar.setTitle("All Video");
                } else if (tabLayout.getCurrentTab() == 1) {
                    selectedTab = position;
                    selectedPosition = position;

                    currentFragment = new FolderFragment();
                    toolbar.setTitle("Folder");
                } else if (tabLayout.getCurrentTab() == 2) {
                    selectedTab = position;
                    selectedPosition = position;

                    currentFragment = new SearchFragment();
                    toolbar.setTitle("Search");
                } else if (tabLayout.getCurrentTab() == 3) {
                    selectedTab = position;
                    selectedPosition = position;

                    // With CLEAR_TOP, if a SettingsActivity is already in the task, the activities
                    // above it are finished and it is brought forward instead of a second copy
                    // being stacked. currentFragment is not reassigned on this path.
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainActivity.this.overridePendingTransition(0, 0);
                    MainActivity.this.startActivity(intent);

                } else {
                    tabLayout.getCurrentTab();
                }

                // Runs after every branch, including settings, so the stored last page can be 3.
                FormatUtils.putInt(MainActivity.this, PrefKeys.lastPageKey, selectedPosition);

                Log.i("onClick ", "menu");
                showFragment(currentFragment);


            }


            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private Context thisContext = this;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {

                }
            }
        }
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_topdrawer);
        context = this;
        activity = this;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPref.getBoolean("MyPrefs", true);


        fragments = new ArrayList<>();
        for (String title : titles) {
            fragments.add(PlaceholderFragmentFactory.newInstance("Switch ViewPager " + title));
        }
        unselectedIcons = new int[]{R.mipmap.add_img_allvideo, R.mipmap.add_img_folder, R.mipmap.add_img_search, R.mipmap.add_img_setting};
        selectedIcons = new int[]{R.mipmap.radd_img_allvideo, R.mipmap.radd_img_folder, R.mipmap.radd_img_search, R.mipmap.radd_img_setting};
        tabEntities = new ArrayList<>();
        // The loop bound is titles.length (4), so each icon array needs at least four entries or
        // an ArrayIndexOutOfBoundsException is thrown. Entry i pairs titles[i] with
        // selectedIcons[i] and unselectedIcons[i].
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
        }
        decorView = getWindow().getDecorView();
        tabLayout = (CommonTabLayout) ViewUtils.findView(decorView, R.id.tl_3);
        // Needs tabLayout and tabEntities, so it runs only after both are set. The listener it
        // installs also uses toolbar, which is assigned further down.
        setupTabs();

        this.startService(new Intent(this, SetupService.class));

        // Answered by onRequestPermissionsResult under request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions go in one request, so their results arrive in this order: read at
            // index 0, write at index 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The start page is always All Video, whatever last page earlier tab selections stored.
        selectedPosition = 0;
        currentFragment = new AllVideoFragment();
        toolbar.setTitle("All Video");
        showFragment(currentFragment);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The flag is only added; nothing here clears it, so once set it stays for the life of
        // this window.
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // getActionBar is the framework bar, separate from the support toolbar above; it is hidden
        // only if one exists.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED)
                        return;
                } else {
                }
                return;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
