/*
 * An image toggle that shows one stored on/off state and flips it on each tap. The constructor
 * reads key MICON4 from the preferences file MICOFF4, where true means off, and marks the view
 * selected when the state is on. ToggleListener then inverts the selection, broadcasts MIC.4.OFF
 * or MIC.4.ON, and writes the new state back, so a later construction starts from it.
 */
package dalletec.kg.mods._4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
    public Button(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The id is found by name at run time through ramsiID, not through a generated constant.
        ImageView imgicon = findViewById(ramsiID("button4", "id"));
        imgicon.setImageResource(ramsiID("pe_icon_tombol", "drawable"));

        SharedPreferences sp = context.getSharedPreferences("MICOFF4", 0);
        boolean off = sp.getBoolean("MICON4", false);

        // Example: with nothing stored, getBoolean falls back to false, so the icon starts
        // selected, meaning on.
        if(!off)
        {
            imgicon.setSelected(true);
        } else
        {
            imgicon.setSelected(false);
        }

        imgicon.setOnClickListener(new ToggleListener(context));


    }



    /**
     * Looks up a resource of the given type by name in this app's own package; getIdentifier
     * returns 0 when nothing matches.
     */
    public int ramsiID(String resName, String restype) {
        return getContext().getResources().getIdentifier(resName, restype, getContext().getPackageName());
    }


    class ToggleListener implements View.OnClickListener {
        private final Context context;
        ToggleListener(Context context2) {
            context = context2;
        }

        @Override
        public void onClick(View v) {
            // Selected means on, so tapping a selected icon turns it off: it clears the selection,
            // announces MIC.4.OFF and stores true.
            if (v.isSelected()) {
                v.setSelected(false);
                Intent brIntent = new Intent();
                brIntent.setAction("MIC.4.OFF");
                context.sendBroadcast(brIntent);

                SharedPreferences.Editor editor = context.getSharedPreferences("MICOFF4", 0).edit();
                editor.putBoolean("MICON4", true);
                // commit writes synchronously, so the stored state is in place before onClick
                // returns.
                editor.commit();

            } else {
                v.setSelected(true);
                Intent brIntent2 = new Intent();
                brIntent2.setAction("MIC.4.ON");
                context.sendBroadcast(brIntent2);

                SharedPreferences.Editor editor = context.getSharedPreferences("MICOFF4", 0).edit();
                editor.putBoolean("MICON4", false);
                editor.commit();

            }
        }
    }
}
