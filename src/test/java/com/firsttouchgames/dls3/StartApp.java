/*
 * Sets the clock to real time, launches the activity by reflection, then idles the main looper so
 * that queued work such as dialogs and toasts has run. It walks the view tree of the window and of
 * each shown dialog and toast, printing their texts. It then draws the decor view into a bitmap of
 * the same size and saves it as PNG.
 */
package com.firsttouchgames.dls3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric, its host here. It opens the launcher activity, or the
 * one named by -Dactivity=..., prints the texts that the window, its dialogs and the toasts show,
 * and saves a picture of the window as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric's clock otherwise starts in 1970, and views that show the time would show
        // that.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        String name = System.getProperty("activity", MainActivity.class.getName());
        // An unknown name fails in Class.forName. asSubclass makes a name that is not an Activity
        // fail with ClassCastException before anything launches.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();

        System.out.println("== Screen " + name);
        print(window);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("== Dialog");
            print(dialog.getWindow().getDecorView());
        }
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
            System.out.println("== Toast");
            print(toast.getView());
        }

        // A window of zero width or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Saved " + file.getAbsolutePath());
    }

    /**
     * A view that is not VISIBLE ends the walk for its whole subtree. Only non-empty TextViews
     * print, indented by three spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
