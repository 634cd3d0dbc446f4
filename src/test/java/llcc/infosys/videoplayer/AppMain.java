/*
 * Runs the app's start path under Robolectric and prints the resulting main screen instead of
 * asserting on it. Three videos are added to MediaStoreStandIn, the Start button is clicked, and
 * the Intent it fires is used to build MainActivity. The toolbar title, every tab title and one
 * line per grid row are then printed. The method has no assertions, so it fails only if a step
 * throws.
 */
package llcc.infosys.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app in Robolectric with three videos served by the MediaStore
 * stand-in, taps Start and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {

    @Test
    public void start() throws Exception {
        MediaStoreStandIn store = MediaStoreStandIn.register();
        store.add("Holiday", MainScreenTest.file("holiday.mp4", 52000), 95000, 1766016000, "1", "Movies");
        // 3 << 20 is 3,145,728 bytes, which is exactly 3 MB. The 3725000 duration should print as
        // 1:02:05 on its row.
        store.add("Birthday", MainScreenTest.file("birthday.mp4", 3 << 20), 3725000, 1765929600, "1", "Movies");
        store.add("Cat video", MainScreenTest.file("cat.mp4", 900), 12000, 1765843200, "2", "Camera");

        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        start.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        // Building MainActivity from the captured Intent gives it exactly what Start_Activity
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        // The tab views sit inside the first child of the R.id.tl_3 layout, the same path
        // MainScreenTest.tapTab clicks through.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_3)).getChildAt(0);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(" [").append(((TextView) tabs.getChildAt(i).findViewById(com.flyco.tablayout.R.id.tv_tab_title)).getText()).append(']');
        }
        System.out.println(titles);
        GridView grid = (GridView) main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing a null convertView inflates a fresh row for each position, so every row can
            // be read without a layout pass.
            View row = grid.getAdapter().getView(i, null, grid);
            System.out.println("  " + MainScreenTest.text(row, R.id.title) + " | " + MainScreenTest.text(row, R.id.time) + " | "
                    + MainScreenTest.text(row, R.id.size) + " | " + MainScreenTest.text(row, R.id.titlePublishedAt));
        }
    }

}
