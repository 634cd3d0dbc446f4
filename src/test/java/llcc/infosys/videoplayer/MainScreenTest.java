/*
 * Exercises the main screen end to end under Robolectric, against three videos in
 * MediaStoreStandIn backed by real files of known sizes. Tests go through the tab bar, the video
 * grid, the player, the per-video menu, the folder list, search and settings. They check toolbar
 * titles, row text, started Intents and their EXTRA_VIDEOS playlists. The static layout and
 * keep-screen-on fields are reset after every test. The file and text helpers are also used by
 * AppMain.
 */
package llcc.infosys.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

import llcc.infosys.videoplayer.Model.PrefKeys;
import llcc.infosys.videoplayer.app.SettingsActivity;
import llcc.infosys.videoplayer.fragment.AllVideoFragment;
import llcc.infosys.videoplayer.fragment.FolderFragment;
import llcc.infosys.videoplayer.fragment.SearchFragment;
import llcc.infosys.videoplayer.media.VideoItem;
import llcc.infosys.videoplayer.player_video.VideoViewActivity;
import llcc.infosys.videoplayer.service.SetupService;
import llcc.infosys.videoplayer.utils.FormatUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Paths of the three files created in setUp, in the order they are added. Player and playlist
     * checks compare against these paths.
     */
    private String[] paths = new String[3];
    /**
     * Activity under test. It is assigned either directly by a test or as a side effect of row().
     */
    private MainActivity main;

    /**
     * Creates or resizes a file in the app cache directory to exactly size bytes and returns its
     * path. The row's size text follows this length, so 500 bytes shows as "500 B".
     */
    static String file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.setLength(size);
        }
        return file.getPath();
    }

    @Before
    public void setUp() throws Exception {
        // The grid shows these rows as Cat video, Dog video, Holiday. The play and folder tests
        // depend on that order. Durations are in milliseconds, and the fourth value is what
        // FormatUtils.formatDate renders on the row.
        MediaStoreStandIn store = MediaStoreStandIn.register();
        paths[0] = file("a.mp4", 500);
        paths[1] = file("b.mp4", 2048);
        paths[2] = file("c.mp4", 3 * 1024 * 1024);
        store.add("Cat video", paths[0], 95000, 3000, "1", "Movies");
        store.add("Dog video", paths[1], 3725000, 2000, "1", "Movies");
        store.add("Holiday", paths[2], 5000, 1000, "2", "Camera");
    }

    @After
    public void tearDown() {
        // Static fields outlive a single test, so they are reset here. Otherwise a grid layout or
        // keep-screen-on setting from one test would carry into the next.
        BaseActivity.layoutIndex = 0;
        MainActivity.keepScreenOn = false;
    }

    /**
     * The fragment currently placed in R.id.container, which changes as tabs are tapped.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Starts a new MainActivity on each call and stores it in main, so later shadowOf(main) calls
     * see the Intents fired from this row.
     */
    private View row(int position) {
        main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) shown().getView();
        return grid.getAdapter().getView(position, null, grid);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The click only queues work on the main looper; idling the looper runs it before the test
     * asserts on the new tab.
     */
    private void tapTab(int position) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.tl_3)).getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenSwitchesTabsAndSavesThePosition() {
        main = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("All Video", toolbar.getTitle());
        assertTrue(shown() instanceof AllVideoFragment);
        // Starting the main screen also starts SetupService and asks for storage read and write
        // permissions with request code 1.
        assertEquals(SetupService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));

        tapTab(1);
        assertEquals("Folder", toolbar.getTitle());
        assertTrue(shown() instanceof FolderFragment);
        // The tapped tab's index is saved under PrefKeys.lastPageKey; -1 as the default proves a
        // value was actually written.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt(PrefKeys.lastPageKey, -1));
        tapTab(2);
        assertEquals("Search", toolbar.getTitle());
        assertTrue(shown() instanceof SearchFragment);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main).getInt(PrefKeys.lastPageKey, -1));
        // After two switches the container still has a single child view, so no earlier tab's view
        // stays behind.
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void allVideoRowsShowTheirDetails() {
        View first = row(0);
        assertEquals("Cat video", text(first, R.id.title));
        // A duration of 95000 ms is 95 seconds, which shows as "1:35".
        assertEquals("1:35", text(first, R.id.time));
        assertEquals("500 B", text(first, R.id.size));
        assertEquals(FormatUtils.formatDate(3000), text(first, R.id.titlePublishedAt));
        GridView grid = (GridView) shown().getView();
        assertEquals(3, grid.getAdapter().getCount());
        // layoutIndex 0, the value restored in tearDown, gives a single-column list.
        assertEquals(1, grid.getNumColumns());
    }

    @Test
    public void gridLayoutShowsTwoColumnsOfGridRows() {
        // Setting layoutIndex before the activity starts switches to two columns and a grid row
        // layout that has no published-date view.
        BaseActivity.layoutIndex = 1;
        View first = row(0);
        GridView grid = (GridView) shown().getView();
        assertEquals(2, grid.getNumColumns());
        assertEquals("Cat video", text(first, R.id.title));
        assertNull(first.findViewById(R.id.titlePublishedAt));
    }

    @Test
    public void playButtonPlaysTheRowAndThoseAfterItInOrder() {
        // Playing row 1 queues that row and every row after it, so the list is Dog video then
        // Holiday: 2 entries.
        row(1).findViewById(R.id.playbu).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ArrayList<VideoItem> videos = (ArrayList<VideoItem>) intent.getSerializableExtra("EXTRA_VIDEOS");
        assertEquals(2, videos.size());

        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals("Dog video", text(player.getWindow().getDecorView(), R.id.title));
        assertEquals(paths[1], shadowOf(video).getVideoPath());
        // Each call simulates the end of a video. The first moves on to Holiday, and the second,
        // after the last entry, finishes the player.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("Holiday", text(player.getWindow().getDecorView(), R.id.title));
        assertEquals(paths[2], shadowOf(video).getVideoPath());
        assertFalse(player.isFinishing());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerFinishesAtOnceWithNoVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("EXTRA_VIDEOS", new ArrayList<VideoItem>());
        // create() is enough, because onCreate finishes the activity on an empty list before any
        // view is set.
        assertTrue(Robolectric.buildActivity(VideoViewActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void menuButtonShowsTheVideoAndPlaysIt() {
        row(0).findViewById(R.id.menuButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        assertEquals("Cat video", text(menu.getWindow().getDecorView(), R.id.title));
        // The menu's details join duration, date, folder name and file path, one per line.
        assertEquals("1:35\n" + FormatUtils.formatDate(3000) + "\nMovies\n" + paths[0],
                text(menu.getWindow().getDecorView(), R.id.details));
        menu.findViewById(R.id.playbu).performClick();
        ArrayList<VideoItem> videos = (ArrayList<VideoItem>) shadowOf(menu).getNextStartedActivity()
                .getSerializableExtra("EXTRA_VIDEOS");
        // Playing from the menu queues only that video.
        assertEquals(1, videos.size());
        assertEquals(paths[0], videos.get(0).getPath());
    }

    @Test
    public void folderTabListsEachFolderOnceAndOpensItsVideos() {
        main = Robolectric.setupActivity(MainActivity.class);
        tapTab(1);
        ListView list = ((ListFragment) shown()).getListView();
        // Three videos in two folders give two rows: Movies holds two videos but appears once.
        assertEquals(2, list.getAdapter().getCount());
        View camera = list.getAdapter().getView(0, null, list);
        assertEquals("Camera", text(camera, R.id.text));
        assertEquals(R.drawable.icon_folder,
                shadowOf(((ImageView) camera.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        // Adapter items are the folder names themselves, so getItem returns the plain string.
        assertEquals("Movies", list.getAdapter().getItem(1));
        // Tapping position 1, Movies, opens CategoryActivity for that folder, with its title and a
        // grid of the folder's two videos.
        list.performItemClick(null, 1, 1);

        CategoryActivity folder = Robolectric.buildActivity(CategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Movies", text(folder.getWindow().getDecorView(), R.id.title));
        GridView grid = (GridView) folder.getSupportFragmentManager().findFragmentById(R.id.main).getView();
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.playbu).performClick();
        ArrayList<VideoItem> videos = (ArrayList<VideoItem>) shadowOf(folder).getNextStartedActivity()
                .getSerializableExtra("EXTRA_VIDEOS");
        // Playing the folder's first row queues it and the row after it, so index 1 is the Dog
        // video file.
        assertEquals(paths[1], videos.get(1).getPath());
        folder.findViewById(R.id.titleImage).performClick();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void folderTabWithNoVideosShowsNoRows() {
        // Calling register again with no rows added leaves the folder list with nothing to group.
        MediaStoreStandIn.register();
        main = Robolectric.setupActivity(MainActivity.class);
        tapTab(1);
        assertEquals(0, ((ListFragment) shown()).getListView().getAdapter().getCount());
    }

    private ListView search(String text) {
        ((EditText) shown().getView().findViewById(R.id.search)).setText(text);
        return shown().getView().findViewById(R.id.list);
    }

    @Test
    public void searchListsVideosWhoseTitleContainsTheTextAndPlaysOne() {
        main = Robolectric.setupActivity(MainActivity.class);
        tapTab(2);
        // "video" matches "Cat video" and "Dog video" but not "Holiday".
        assertEquals(2, search("video").getAdapter().getCount());
        // Lower-case "cat" still matches "Cat video".
        ListView list = search("cat");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Cat video", text(list.getAdapter().getView(0, null, list), R.id.title));
        list.performItemClick(null, 0, 0);
        ArrayList<VideoItem> videos = (ArrayList<VideoItem>) shadowOf(main).getNextStartedActivity()
                .getSerializableExtra("EXTRA_VIDEOS");
        assertEquals("Cat video", videos.get(0).getTitle());
    }

    @Test
    public void searchListsNoneForEmptyOrUnmatchedText() {
        main = Robolectric.setupActivity(MainActivity.class);
        tapTab(2);
        assertEquals(0, search("zebra").getAdapter().getCount());
        // The apostrophe is bound as a query argument, so the query runs and simply matches
        // nothing.
        assertEquals(0, search("it's").getAdapter().getCount());
        search("video");
        // Clearing the box after a matching search leaves zero rows, not every video.
        assertEquals(0, search("").getAdapter().getCount());
    }

    private void setAndLeave(boolean grid, boolean keepScreenOn) {
        // The fourth tab opens SettingsActivity rather than showing a fragment in the container.
        tapTab(3);
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ((CheckBoxPreference) settings.get().findPreference("grid")).setChecked(grid);
        ((CheckBoxPreference) settings.get().findPreference("keep_screen_on")).setChecked(keepScreenOn);
        // Pausing the settings screen starts SetupService. Robolectric does not run started
        // services on its own, so the next line runs it from the captured Intent.
        settings.pause();
        Robolectric.buildService(SetupService.class, shadowOf(settings.get()).getNextStartedService()).startCommand(0, 1);
    }

    @Test
    public void settingsSwitchTheGridAndKeepScreenOn() {
        main = Robolectric.setupActivity(MainActivity.class);
        setAndLeave(true, true);
        tapTab(0);
        // The grid setting takes effect once the All Video tab is shown again: two columns when
        // on, one when off.
        assertEquals(2, ((GridView) shown().getView()).getNumColumns());
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        // Keep-screen-on is checked on a newly started MainActivity, where the window flag is set
        // or cleared.
        assertTrue((restarted.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("grid", false));

        setAndLeave(false, false);
        tapTab(0);
        assertEquals(1, ((GridView) shown().getView()).getNumColumns());
        restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, restarted.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void formatUtilsCoverEachUnit() {
        // formatDuration takes seconds, and hours appear only from 3600 on: 3725 is 1 h 2 min 5 s,
        // giving "1:02:05".
        assertEquals("0:05", FormatUtils.formatDuration(5));
        assertEquals("59:59", FormatUtils.formatDuration(3599));
        assertEquals("1:02:05", FormatUtils.formatDuration(3725));
        // Sizes below 1024 stay in bytes; from there each 1024 step moves up a unit with one
        // decimal, so 2048 is "2.0 KB".
        assertEquals("1023 B", FormatUtils.formatSize(1023));
        assertEquals("2.0 KB", FormatUtils.formatSize(2048));
        assertEquals("3.0 MB", FormatUtils.formatSize(3 * 1024 * 1024));
        assertEquals("5.0 GB", FormatUtils.formatSize(5L * 1024 * 1024 * 1024));
        // One year and one day of seconds after the epoch lands in 1971, which shows that
        // formatDate reads its argument as seconds.
        assertTrue(FormatUtils.formatDate(365L * 24 * 3600 + 86400).contains("1971"));
    }
}
