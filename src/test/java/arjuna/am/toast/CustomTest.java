/*
 * Robolectric tests for the six greeting views Custom through Custom5. Building any of them shows
 * a long, full-screen toast holding a title, a time sentence, a credit text, an analog clock and a
 * background. Launching MainActivity yields one toast per view, checked in VIEWS order. The title
 * and sentence follow the local hour, which the tests steer by moving the default time zone.
 */
package arjuna.am.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.TextView;
import android.widget.Toast;

import com.firsttouchgames.dls3.MainActivity;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomTest {

    private static final Class<?>[] VIEWS = {Custom.class, Custom1.class, Custom2.class, Custom3.class, Custom4.class, Custom5.class};
    /**
     * Parallel to VIEWS: each entry is the id of the credit TextView in that view's toast.
     */
    private static final String[] CREDIT_IDS = {"modder", "dimas", "dimas", "creator", "creator", "arjun"};
    /**
     * Saved so restoreZone can undo setLocalHour, which changes the default zone for the whole
     * JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** Robolectric's clock, which Time reads, starts in 1970; a device's is the real one that Calendar reads. */
    @Before
    public void realClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * An unknown id name resolves to 0 and a null view, so the test fails with an exception rather
     * than an assertion.
     */
    private static String text(View toastView, String id) {
        Context context = toastView.getContext();
        TextView view = toastView.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()));
        return view.getText().toString();
    }

    @Test
    public void eachGreetingViewShowsFullScreenToast() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
        assertEquals(VIEWS.length, toasts.size());
        for (int i = 0; i < VIEWS.length; i++) {
            Toast toast = toasts.get(i);
            View view = toast.getView();
            assertEquals(Toast.LENGTH_LONG, toast.getDuration());
            // Masked because the gravity may carry other bits besides FILL.
            assertEquals(Gravity.FILL, toast.getGravity() & Gravity.FILL);
            assertTrue(text(view, "judul").startsWith("SELAMAT"));
            assertTrue(text(view, "waktu"), text(view, "waktu").matches(".*[Jj]am +\\d{1,2} lebih \\d\\d.*"));
            assertTrue(text(view, CREDIT_IDS[i]).length() > 0);
            assertTrue(view.findViewById(activity.getResources().getIdentifier("analog", "id", activity.getPackageName())) instanceof AnalogClock);
            assertNotNull(view.getBackground());
        }
    }

    /** Moves the default time zone so that the local hour is the given one. */
    private static void setLocalHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Java's % can be negative, hence the +24 and second %. For example, hour 6 at UTC hour 20
        // gives (-14 + 24) % 24 = 10, so Etc/GMT-10, which is UTC+10 because Etc names invert the
        // sign; 20 + 10 = 30 gives hour 6. Hour 15 at UTC 0 gives 15, which is above 14 and
        // becomes -9, so Etc/GMT+9; 0 - 9 gives hour 15 of the previous day. Offsets stay within
        // -9..14, all of which exist as Etc zones.
        int offset = ((hour - utc) % 24 + 24) % 24;
        if (offset > 14) {
            offset -= 24;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(offset >= 0 ? "Etc/GMT-" + offset : "Etc/GMT+" + -offset));
    }

    private static void assertGreeting(Activity activity, int hour, String title, String message) throws Exception {
        for (Class<?> view : VIEWS) {
            // Set again for each view, so each one uses the UTC hour read just before it is built.
            setLocalHour(hour);
            view.getConstructor(Context.class, AttributeSet.class).newInstance(activity, null);
            View shown = ShadowToast.getLatestToast().getView();
            assertEquals(view.getSimpleName(), title, text(shown, "judul"));
            assertTrue(view.getSimpleName() + ": " + text(shown, "waktu"), text(shown, "waktu").matches(message));
        }
    }

    @Test
    public void greetingFollowsTheLocalHour() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Waits out the last two seconds of an hour so the hour can't roll over between
        // setLocalHour and the view reading the clock.
        while (Calendar.getInstance().get(Calendar.MINUTE) == 59 && Calendar.getInstance().get(Calendar.SECOND) >= 58) {
            Thread.sleep(500);
        }
        assertGreeting(activity, 6, "SELAMAT PAGI,BOSS!", "Sudah jam +6 lebih \\d\\d menit, pagi-pagi udah fb an saja\\.\\.");
        assertGreeting(activity, 15, "SELAMAT SORE!", "Sudah jam 15 lebih \\d\\d, Tak terasa sudah sore ya\\.\\.\\.\\.");
    }
}
