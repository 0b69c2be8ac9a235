/*
 * Robolectric test of the dialog that popup.Start shows when MainActivity launches. The dialog
 * must not be cancelable, must have a custom title and a message with exactly one link span over a
 * fixed label, and can be closed only by its positive button.
 */
package com.alnovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.firsttouchgames.dls3.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Test
    public void startShowsDialogThatOnlyItsButtonCloses() {
        Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadow.isCancelable());
        assertEquals("PIXELFORGE", ((TextView) shadow.getCustomTitleView()).getText().toString());
        TextView message = (TextView) shadow.getView();
        assertTrue(message.getText().length() > 0);
        // Without LinkMovementMethod the URLSpan would not respond to taps.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) message.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://pixelforge.example/canal", links[0].getURL());
        assertEquals("Clique Aqui", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // A back press must leave the dialog open, as isCancelable being false implies.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's dismiss is posted to the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
