/*
 * A toggle image that shows or hides the set 30 Content panel. A click flips its selected state,
 * broadcasts MIC.30.OFF or MIC.30.ON for Content's receivers, and commits the MICON30 flag that
 * both classes read when built.
 */
package dalletec.kg.mods._30;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
	public Button(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// On a view, findViewById returns the view itself when its id matches, so the layout must
		// give this view the id button30.
		final ImageView button = findViewById(ramsiID("button30", "id"));
		button.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
		final SharedPreferences sps = context.getSharedPreferences("MICOFF30",0);
		// With no stored flag, a first run starts selected.
		boolean mic = sps.getBoolean("MICON30", false);			
		if (!mic) {
			button.setSelected(true);
		} else {
			button.setSelected(false);
		}		
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Selected means the panel is shown: this branch hides it and stores true, and the
				// else branch shows it and stores false.
				if (view.isSelected()) {
					view.setSelected(false);
					Intent OFF = new Intent();
					OFF.setAction("MIC.30.OFF");
					context.sendBroadcast(OFF);
					SharedPreferences.Editor edit = sps.edit();
					edit.putBoolean("MICON30", true);
					edit.commit();
				} else {
					view.setSelected(true);
					Intent ON = new Intent();
					ON.setAction("MIC.30.ON");                          
					context.sendBroadcast(ON);
					SharedPreferences.Editor edit = sps.edit();
					edit.putBoolean("MICON30", false);
					edit.commit();
				}
			}
		});
		
	}
    /**
     * Looks up a resource id by name in this app's package; getIdentifier returns 0 when no such
     * resource exists.
     */
    public int ramsiID(String idName, String type) {
        return getContext().getResources().getIdentifier(idName, type,getContext().getPackageName());
    }	
}
