/*
 * Toggle image button that flips its selected state on each click, broadcasts MIC.48.OFF or
 * MIC.48.ON to match, and saves the hidden flag MICON48 in MICOFF48 preferences, which the
 * constructor reads to restore the last state.
 */
package dalletec.kg.mods._48;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
	public Button(final Context context, AttributeSet attrs) {
        super(context, attrs);
		// On an ImageView, findViewById matches only the view's own id, so this finds this view
		// when the layout gives it id button48.
		final ImageView button48 = findViewById(ramsiID("button48","id"));
		button48.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
		SharedPreferences micoff48 = context.getSharedPreferences( "MICOFF48", 0);
		boolean hidden48 = micoff48.getBoolean( "MICON48", false);
		// The flag means hidden, so with no saved value (false) the button starts selected.
		if (hidden48 == false) {
		button48.setSelected(true);
		} else {
		button48.setSelected(false);
		}
		
		button48.setOnClickListener(new ToggleClickListener(context));
	}
    public int ramsiID(String name, String type){
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
 	 }
	class ToggleClickListener implements OnClickListener{
		private final Context context;
		ToggleClickListener(Context context){
			this.context = context;
		}
	public void onClick(View v){
		// Selected means shown: a click on a selected button hides and saves true, and the else
		// branch shows and saves false.
		if (v.isSelected()){
			v.setSelected(false);
			Intent hidetoggles48 = new Intent();
			hidetoggles48.setAction("MIC.48.OFF");
			context.sendBroadcast(hidetoggles48);
			
			SharedPreferences micoff48 = context.getSharedPreferences( "MICOFF48", 0 );
			SharedPreferences.Editor editor48 = micoff48.edit(); 
			
			editor48.putBoolean("MICON48", true);
			// commit writes before returning.
			editor48.commit();
			} else{
v.setSelected(true);
Intent showtoggles48 = new Intent();
showtoggles48.setAction("MIC.48.ON");	
context.sendBroadcast(showtoggles48);

SharedPreferences micoff48 = context.getSharedPreferences( "MICOFF48", 0 );
SharedPreferences.Editor editor248 = micoff48.edit(); 

editor248.putBoolean("MICON48", false);
editor248.commit();
}
	}
	
	}
}
