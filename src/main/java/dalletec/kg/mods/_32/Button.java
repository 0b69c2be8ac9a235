/*
 * Drives a toggle image whose selected state is the inverse of the MICON32 flag in the MICOFF32
 * preferences, so selected means the flag is false. Each tap flips the selection, broadcasts
 * MIC.32.OFF or MIC.32.ON so the Content panel in this package can hide or show itself, and then
 * stores the new flag. The constructor reads the flag once, so a newly built view starts in the
 * state the last tap saved.
 */
package dalletec.kg.mods._32;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
    public Button(Context context, AttributeSet set) {
        super(context, set);
        // A plain ImageView lookup matches only the view itself, so pe is this view when the
        // layout gives it the id button32.
        ImageView pe = findViewById(ramsiID("button32", "id"));
        pe.setImageResource(ramsiID("pe_icon_tombol","drawable"));

        // A missing flag reads as false, so on first run the button starts selected.
        boolean on = context.getSharedPreferences("MICOFF32",context.MODE_PRIVATE).getBoolean("MICON32", false);
        if(on)
        {
            pe.setSelected(false);
        }
        else
        {
            pe.setSelected(true);
        }
        pe.setOnClickListener(new ClickListener(context));
    }
    /**
     * Resolves a resource name to its id in the app's own package; getIdentifier returns 0 when no
     * such name exists.
     */
    public int ramsiID(String name, String defType) {
        return getContext().getResources().getIdentifier(name, defType, getContext().getPackageName());
    }

    class ClickListener implements ImageView.OnClickListener {
        private final Context context;

        @Override
        public void onClick(View v) {
            if(v.isSelected())
            {
                // Example: a tap while selected deselects, sends MIC.32.OFF and stores MICON32 as
                // true, which the constructors later read as off.
                v.setSelected(false);
                Intent sendmic = new Intent();
                sendmic.setAction("MIC.32.OFF");
                context.sendBroadcast(sendmic);

                SharedPreferences.Editor micData = context.getSharedPreferences("MICOFF32", context.MODE_PRIVATE).edit();
                micData.putBoolean("MICON32", true);
                // commit writes synchronously, so the flag is on disk before the click handler
                // returns.
                micData.commit();
            }
            else
            {
                v.setSelected(true);
                Intent sendmic = new Intent();
                sendmic.setAction("MIC.32.ON");
                context.sendBroadcast(sendmic);

                SharedPreferences.Editor micData = context.getSharedPreferences("MICOFF32", context.MODE_PRIVATE).edit();
                micData.putBoolean("MICON32", false);
                micData.commit();
            }
        }

        ClickListener(Context cttext) {
            this.context = cttext;
        }
    }
}
