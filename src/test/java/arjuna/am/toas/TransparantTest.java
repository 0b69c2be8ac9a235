/*
 * Robolectric tests for the Transparant preference screen and its image pick. The pick entry
 * starts a picker for result. onActivityResult, called directly here, writes the chosen image to
 * the splash file, records a pick marker and opens a MainActivity; it shows a toast for an
 * unreadable pick and does nothing on cancel. A back press opens the launcher MainActivity and
 * finishes the screen.
 */
package arjuna.am.toas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransparantTest {

    /** The splash file that CompresBG writes and TransparantBG reads. */
    static File splash() {
        // This is relative to external storage and gives the same file as the absolute string in
        // CompresBG.
        return new File(Environment.getExternalStorageDirectory(), "android/data/com.firsttouchgames.dls3/modder/Costum/splash.png");
    }

    @Test
    public void opensPreferencesAndPickStartsImagePicker() {
        Transparant activity = Robolectric.setupActivity(Transparant.class);
        assertTrue(activity.findPreference("SHOW_TRANSPARENT2") instanceof CheckBoxPreference);
        // Reading 25 rather than the -1 fallback shows that opening the screen stored the opacity
        // default.
        assertEquals(25, PreferenceManager.getDefaultSharedPreferences(activity).getInt("TRANSPARANSI2", -1));
        Preference pick = activity.findPreference("PILIH_TRANSPARENT2");

        // A Preference has no click method of its own. Clicking the list row whose adapter item is
        // the preference, matched by identity, takes the same path as a user's tap.
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == pick) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
            }
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        // Request code 1 is the one the result tests pass back to onActivityResult.
        assertEquals(1, started.requestCode);
    }

    @Test
    public void pickedImageBecomesSplashAndOpensGame() throws Exception {
        Transparant activity = Robolectric.setupActivity(Transparant.class);
        File picked = new File(activity.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Uri.fromFile gives a file URI that the content resolver can open, so CompresBG runs on
        // the cached 40 by 30 red PNG.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Bitmap written;
        try (FileInputStream in = new FileInputStream(splash())) {
            written = BitmapFactory.decodeStream(in);
        }
        // A width of 40 and a red centre pixel show the image was stored at its own size. The
        // marker must then differ from the fallback passed to getString.
        assertEquals(40, written.getWidth());
        assertEquals(Color.RED, written.getPixel(20, 15));
        assertNotEquals("transparant", activity.getSharedPreferences("PILIH_TRANSPARENT2", 0).getString("PILIH_TRANSPARENT2", "transparant"));
        assertEquals(com.dalletec.pes21.MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadablePickShowsToastAndNoDataDoesNothing() throws Exception {
        Transparant activity = Robolectric.setupActivity(Transparant.class);
        File notImage = new File(activity.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not an image".getBytes("UTF-8"));
        }
        // The missing file fails when it is opened, and the text file fails when it is decoded.
        // Both must end in the same toast, and reset drops the previous toast so the check sees
        // only this call's.
        for (File file : new File[] {new File(activity.getCacheDir(), "missing.png"), notImage}) {
            ShadowToast.reset();
            activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            assertEquals("Gagal memuat", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Canceled with null data must give no toast and no started activity. Neither the failures
        // above nor the cancel may leave a splash file or a marker.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(splash().exists());
        assertFalse(activity.getSharedPreferences("PILIH_TRANSPARENT2", 0).contains("PILIH_TRANSPARENT2"));
    }

    @Test
    public void backOpensGameAndFinishes() {
        Transparant activity = Robolectric.setupActivity(Transparant.class);
        activity.onBackPressed();
        assertEquals(com.firsttouchgames.dls3.MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
