/*
 * A self-contained toggle image. On construction it reads a stored flag to set its selected state;
 * each click flips that state, broadcasts MIC.11.ON or MIC.11.OFF, and writes the new flag back.
 * The Content layout in this package listens for those broadcasts, and both classes read the same
 * preferences file MICOFF11 and key MICON11, where true means off.
 */
package dalletec.kg.mods._11;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView
{
    public Button(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // An ImageView has no children, so this lookup can only return this view itself, when its
        // layout id is button11; otherwise it returns null.
        ImageView imageViewButton = findViewById(ramsiID("button11", "id"));
        imageViewButton.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
        
        
        // Mode 0 is the private mode. A missing key reads as false, so on first run the button
        // starts selected.
        SharedPreferences MICOFF =context.getSharedPreferences("MICOFF11", 0);
        boolean mic = MICOFF.getBoolean("MICON11", false);
        if (mic == false)  imageViewButton.setSelected(true);
        else imageViewButton.setSelected(false);
        
        imageViewButton.setOnClickListener(new ToggleClickListener(context));

    }
    
    /**
     * Looks up a resource by name and type in the app's own package; getIdentifier returns 0 when
     * no such resource exists.
     */
    public int ramsiID(String name, String type)
    {
        return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    class ToggleClickListener implements View.OnClickListener
    {
	private final Context context;
        ToggleClickListener(Context ctx)
        {
            context = ctx;
        }
        @Override
        public void onClick(View v)
        {
            // Selected means on, and the stored flag is written as the inverse: a click from on
            // deselects, sends MIC.11.OFF and stores MICON11 as true.
            if (v.isSelected())
            {
                v.setSelected(false);
                Intent offIntent = new Intent();
                offIntent.setAction("MIC.11.OFF");
                context.sendBroadcast(offIntent);
                
                SharedPreferences MICOFF =context.getSharedPreferences("MICOFF11", 0);
                SharedPreferences.Editor editor = MICOFF.edit();
                editor.putBoolean("MICON11",true);
                // commit writes synchronously, so the new flag is saved before the click handler
                // returns.
                editor.commit();
            }
            else
            {
                v.setSelected(true);
                Intent onIntent = new Intent();
                onIntent.setAction("MIC.11.ON");
                context.sendBroadcast(onIntent);
                
                SharedPreferences MICOFF =context.getSharedPreferences("MICOFF11", 0);
                SharedPreferences.Editor editor = MICOFF.edit();
                editor.putBoolean("MICON11",false);
                editor.commit();
            }
        }
    }
}
