/*
 * Makes an image toggle that flips its selected state on each tap, broadcasts MIC.52.OFF or
 * MIC.52.ON, and records the result as MICON52 in the MICOFF52 preferences. The constructor reads
 * the flag once to pick the starting state. Content in this package reads the same flag and hears
 * the same actions, keeping the two in step.
 */
package dalletec.kg.mods._52;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {

    public Button(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        ImageView toggleBtn = findViewById(ramsiID("button52","id"));
        toggleBtn.setImageResource(ramsiID("pe_icon_tombol","drawable"));

        SharedPreferences micState = context.getSharedPreferences("MICOFF52", 0);
        boolean Mic = micState.getBoolean("MICON52", false);

        if(!Mic)
            toggleBtn.setSelected(true);
        else
            toggleBtn.setSelected(false);

        toggleBtn.setOnClickListener(new ToggleClickListener(context));
    }

    /**
     * Finds a resource by name and type in the app's own package at run time; getIdentifier yields
     * 0 when nothing matches.
     */
    public int ramsiID(String name, String type) {
        return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    class ToggleClickListener implements View.OnClickListener {

        private final Context context;

        ToggleClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // The view's own selected state chooses the branch. Selected turns unselected with OFF
            // and a stored true; unselected turns selected with ON and a stored false, so two taps
            // restore the start.
            if(v.isSelected()) {
                v.setSelected(false);
                context.sendBroadcast(new Intent().setAction("MIC.52.OFF"));
                SharedPreferences.Editor editor = context.getSharedPreferences("MICOFF52", 0).edit();
                editor.putBoolean("MICON52", true);
                // commit writes synchronously before onClick returns. The receivers look only at
                // the action, so broadcasting before the write leaves their behaviour unchanged.
                editor.commit();
            } else {
                v.setSelected(true);
                context.sendBroadcast(new Intent().setAction("MIC.52.ON"));
                SharedPreferences.Editor editor = context.getSharedPreferences("MICOFF52", 0).edit();
                editor.putBoolean("MICON52", false);
                editor.commit();
            }
        }
    }
}
