package dalletec.kg.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.firsttouchgames.dls3.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModTogglesTest {

    private static final int[] MODS = {1, 3, 4, 5, 10, 11, 15, 16, 17, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
            41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52};

    private static View find(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private static Boolean stored(Context context, int n) {
        SharedPreferences prefs = context.getSharedPreferences("MICOFF" + n, 0);
        return prefs.contains("MICON" + n) ? prefs.getBoolean("MICON" + n, false) : null;
    }

    private static void tap(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapTogglesOwnPanelAndStoresFlag() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        View button = find(activity, "button1");
        View content = find(activity, "content1");
        assertTrue(button.isSelected());
        assertEquals(View.GONE, content.getVisibility());

        tap(button);
        assertFalse(button.isSelected());
        assertEquals(Boolean.TRUE, stored(activity, 1));
        assertEquals(View.GONE, content.getVisibility());

        tap(button);
        assertTrue(button.isSelected());
        assertEquals(Boolean.FALSE, stored(activity, 1));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, find(activity, "content3").getVisibility());
    }

    @Test
    public void everyPairStartsFromItsStoredFlag() {
        Context context = RuntimeEnvironment.getApplication();
        for (boolean hidden : new boolean[] {false, true}) {
            for (int n : MODS) {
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
        for (int n : MODS) {
            View button = find(activity, "button" + n);
            tap(button);
            tap(button);
            for (int other : MODS) {
                assertEquals("after button" + n + ": content" + other, other == n ? View.VISIBLE : View.GONE,
                        find(activity, "content" + other).getVisibility());
            }
            tap(button);
            assertEquals(Boolean.TRUE, stored(activity, n));
            assertEquals(View.GONE, find(activity, "content" + n).getVisibility());
        }
    }
}
