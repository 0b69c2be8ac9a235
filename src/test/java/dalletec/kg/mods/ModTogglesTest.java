/*
 * Robolectric tests for the toggle pairs buttonN and contentN on the launcher screen, with N taken
 * from MODS. A tap flips the button's selection and the content's visibility, and stores the flag
 * MICON plus N in the preferences file MICOFF plus N, true when hidden. A new screen starts from
 * the stored flags, and a recreated screen leaves one receiver per MIC.N.OFF action.
 */
package dalletec.kg.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.firsttouchgames.dls3.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ModTogglesTest {

    /**
     * These numbers are not contiguous, so the loops walk this list rather than a range.
     */
    private static final int[] MODS = {1, 3, 4, 5, 10, 11, 15, 16, 17, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
            41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52};

    private static View find(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Returns null when nothing was stored, so a never-tapped pair is told apart from a stored
     * false.
     */
    private static Boolean stored(Context context, int n) {
        SharedPreferences prefs = context.getSharedPreferences("MICOFF" + n, 0);
        return prefs.contains("MICON" + n) ? prefs.getBoolean("MICON" + n, false) : null;
    }

    private static void tap(View button) {
        button.performClick();
        // Runs whatever the click queued on the main looper before the asserts read state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapTogglesOwnPanelAndStoresFlag() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        View button = find(activity, "button1");
        View content = find(activity, "content1");
        // With nothing stored, the pair starts selected and shown. content3 staying visible below
        // shows the tap reached only its own pair.
        assertTrue(button.isSelected());
        assertEquals(View.VISIBLE, content.getVisibility());

        tap(button);
        assertFalse(button.isSelected());
        assertEquals(Boolean.TRUE, stored(activity, 1));
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, find(activity, "content3").getVisibility());

        tap(button);
        assertTrue(button.isSelected());
        assertEquals(Boolean.FALSE, stored(activity, 1));
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void recreatedScreenLeavesNoReceiversBehind() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity. Exactly one receiver per action means the
        // old instance's receivers are gone, and the tap below shows the new button still works.
        controller.recreate();
        for (int n : MODS) {
            assertEquals("MIC." + n + ".OFF", 1, shadowOf(RuntimeEnvironment.getApplication())
                    .getReceiversForIntent(new Intent("MIC." + n + ".OFF")).size());
        }
        tap(find(controller.get(), "button1"));
        assertEquals(View.GONE, find(controller.get(), "content1").getVisibility());
    }

    @Test
    public void everyPairStartsFromItsStoredFlag() {
        Context context = RuntimeEnvironment.getApplication();
        for (boolean hidden : new boolean[] {false, true}) {
            for (int n : MODS) {
                // The same flag is stored for every pair before launch. true must give an
                // unselected button and gone content.
                context.getSharedPreferences("MICOFF" + n, 0).edit().putBoolean("MICON" + n, hidden).commit();
            }
            Activity activity = Robolectric.setupActivity(MainActivity.class);
            for (int n : MODS) {
                assertEquals("button" + n, !hidden, find(activity, "button" + n).isSelected());
                assertEquals("content" + n, hidden ? View.GONE : View.VISIBLE, find(activity, "content" + n).getVisibility());
            }
        }
    }

    @Test
    public void everyButtonReachesOnlyItsOwnContent() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        for (boolean shown : new boolean[] {false, true}) {
            for (int i = 0; i < MODS.length; i++) {
                tap(find(activity, "button" + MODS[i]));
                assertEquals(Boolean.valueOf(!shown), stored(activity, MODS[i]));
                for (int j = 0; j < MODS.length; j++) {
                    // Round one hides the pairs in turn and round two shows them again. For
                    // example, after tapping button4 (i = 2) in round one, content1, 3 and 4 are
                    // gone, content5 onward is visible, and the stored flag is true.
                    assertEquals("after button" + MODS[i] + ": content" + MODS[j], (j <= i) == shown ? View.VISIBLE : View.GONE,
                            find(activity, "content" + MODS[j]).getVisibility());
                }
            }
        }
    }
}
