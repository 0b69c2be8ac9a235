/*
 * Shows a fixed announcement dialog built from HTML-formatted text. Start is the entry point and
 * only delegates to kingmods1CustomMessage, which builds and shows the whole dialog in one pass
 * and keeps no state between calls.
 */
package com.alnovex;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

public class popup
{


    public static void Start(Context ctx) {
        kingmods1CustomMessage(ctx);

    }




    public static void kingmods1CustomMessage(Context ctx) {

        // Title and body are two separate TextViews, so each can be padded, centered and sized on
        // its own instead of using the default dialog text.
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(ctx);
        TextView view = new TextView(ctx);
        TextView message = new TextView(ctx);
        view.setText(Html.fromHtml("<body> <b><font color=red>PIXELFORGE</font></b></body>"));
        view.setPadding(10, 10, 10, 10);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTextSize(20);

        message.setText(Html.fromHtml("<b>• Exclusividade FWF 22<br/>• Estádios europeus (by Pedro e Lucas) <br/>•  Cores/Graficos Remodelados v2 <br/>• Canais Da Equipe<br/><br/><i><font color=yellow>Δ</font>Pixel Forge<font color=red><a href=https://pixelforge.example/canal </a>Clique Aqui</font></i></b><br/><br/><font color=#FFA500></a></font>"));
        message.setPadding(10, 10, 10, 10);
        message.setGravity(Gravity.CENTER_HORIZONTAL);
        message.setTextSize(20);


        // With cancel turned off, back presses and outside taps do nothing, so the positive button
        // is the only way to close the dialog; its null listener means a click just dismisses it.
        builder1.setCancelable(false);
        builder1.setPositiveButton(Html.fromHtml("<b>🔥IR PARA LOGIN DA PIXEL FORGE🔥"), null);
        builder1.setCustomTitle(view);
        builder1.setView(message);
        builder1.show();
        // Lets links in the message body respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
