/*
 * Robolectric tests for the screens around the main one: the start screen, the exit prompt, the
 * playlist-name prompt, and FragmentChangeManager's show/hide switching. Navigation is checked by
 * reading the next started Intent from the activity's shadow and resolving its component class.
 * Finishing and returned results are checked through isFinishing and the shadow's result code and
 * Intent.
 */
package llcc.infosys.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Turns the Intent's component name into a Class, so assertions can compare class objects
     * directly. An unknown class name becomes an AssertionError, so the test fails instead of
     * erroring.
     */
    private static Class<?> forName(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startButtonOpensMainAndBackOpensExitPrompt() {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        start.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class, forName(shadowOf(start).getNextStartedActivity()));
        // Back on the start screen opens AdViewExit rather than closing the app.
        start.onBackPressed();
        assertEquals(AdViewExit.class, forName(shadowOf(start).getNextStartedActivity()));
    }

    @Test
    public void exitPromptRendersTheAdAndAnswersItsButtons() {
        AdViewExit exit = Robolectric.setupActivity(AdViewExit.class);
        ViewGroup container = exit.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.ad_choices_container)).getChildCount());
        // Back is ignored on the exit prompt, so the activity must still be open afterwards.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        // "No" goes back to the start screen without finishing the prompt, and only "Yes" finishes
        // it.
        exit.findViewById(R.id.btnno).performClick();
        assertEquals(Start_Activity.class, forName(shadowOf(exit).getNextStartedActivity()));
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btnyes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void playlistPromptReturnsTheTypedTitle() {
        MakePlaylistActivity prompt = Robolectric.setupActivity(MakePlaylistActivity.class);
        // With the name field empty, the empty_field toast appears and the prompt stays open.
        prompt.findViewById(R.id.create).performClick();
        assertEquals(prompt.getString(R.string.empty_field), ShadowToast.getTextOfLatestToast());
        assertFalse(prompt.isFinishing());
        ((EditText) prompt.findViewById(R.id.playlist)).setText("Road trip");
        prompt.findViewById(R.id.create).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
        // The typed title comes back under EXTRA_ALBUM_TITLE with RESULT_OK, and the prompt
        // finishes.
        assertEquals("Road trip", shadowOf(prompt).getResultIntent().getStringExtra("EXTRA_ALBUM_TITLE"));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void playlistPromptCancelReturnsCanceled() {
        MakePlaylistActivity prompt = Robolectric.setupActivity(MakePlaylistActivity.class);
        // Cancel returns RESULT_CANCELED and closes the prompt.
        prompt.findViewById(R.id.cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(prompt).getResultCode());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void tabSwitcherShowsOnlyTheChosenFragment() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(new Fragment());
            // commitNow adds each fragment synchronously, so all three are attached before
            // setFragments hides or shows them.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments.get(i)).commitNow();
        }
        new com.flyco.tablayout.utils.FragmentChangeManager(activity.getSupportFragmentManager(), fragments).setFragments(1);
        // setFragments uses commit(), which only queues its transactions; running the pending ones
        // makes the isHidden checks see the result.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragments.get(0).isHidden());
        assertFalse(fragments.get(1).isHidden());
        assertTrue(fragments.get(2).isHidden());
    }
}
