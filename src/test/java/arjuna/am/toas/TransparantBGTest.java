/*
 * Robolectric tests for TransparantBG. Each test stores the settings the view reads (a show flag,
 * an opacity of 100 and a pick marker), builds the view without attributes and inspects the
 * ImageView in its first child group. The splash path is shared with TransparantTest, and every
 * drawn image must measure 480 by 800.
 */
package arjuna.am.toas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransparantBGTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null pick leaves any earlier marker in place. commit writes synchronously, so the values
     * are set before the view is built.
     */
    private void settings(boolean show, String pick) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_TRANSPARENT2", show).putInt("TRANSPARANSI2", 100).commit();
        if (pick != null) {
            context.getSharedPreferences("PILIH_TRANSPARENT2", 0).edit().putString("PILIH_TRANSPARENT2", pick).commit();
        }
    }

    /**
     * This throws when the view added no children, so the switched-off case counts children
     * instead of calling it.
     */
    private ImageView image() {
        TransparantBG view = new TransparantBG(context, null);
        return (ImageView) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
    }

    private static Bitmap shown(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(480, bitmap.getWidth());
        assertEquals(800, bitmap.getHeight());
        return bitmap;
    }

    @Test
    public void showsPickedSplashAtStoredOpacity() throws Exception {
        // mkdirs is needed because FileOutputStream won't create missing folders. The 60 by 100
        // source must still come out at 480 by 800.
        File splash = TransparantTest.splash();
        splash.getParentFile().mkdirs();
        Bitmap picked = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(splash)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        settings(true, "picked");

        ImageView image = image();
        assertEquals(Color.BLUE, shown(image).getPixel(240, 400));
        assertEquals(100, image.getImageAlpha());
    }

    @Test
    public void offEmptyOrMissingSplash() {
        settings(false, "picked");
        assertEquals(0, new TransparantBG(context, null).getChildCount());

        // Clearing this file first makes the null call below leave no marker at all.
        context.getSharedPreferences("PILIH_TRANSPARENT2", 0).edit().clear().commit();
        settings(true, null);
        assertNull(image().getDrawable());

        // A marker is stored but this test wrote no splash file, so the shading drawable is shown
        // instead, at full alpha 255 rather than the stored 100.
        settings(true, "picked");
        ImageView image = image();
        Bitmap shading = BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier("shading", "drawable", context.getPackageName()));
        assertEquals(shading.getPixel(0, 0), shown(image).getPixel(240, 400));
        assertEquals(255, image.getImageAlpha());
    }
}
