/*
 * Toggle image button that flips its selected state on each click, broadcasts MIC.5.OFF or
 * MIC.5.ON to match, and saves the hidden flag MICON5 in MICOFF5 preferences, which the
 * constructor reads to restore the last state.
 */
package dalletec.kg.mods._5;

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
		// when the layout gives it id button5.
		final ImageView button5 = findViewById(ramsiID("button5","id"));
		button5.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
		SharedPreferences micoff5 = context.getSharedPreferences( "MICOFF5", 0);
		boolean hidden5 = micoff5.getBoolean( "MICON5", false);
		// The flag means hidden, so with no saved value (false) the button starts selected.
		if (hidden5 == false) {
		button5.setSelected(true);
		} else {
		button5.setSelected(false);
		}
		
		button5.setOnClickListener(new ToggleClickListener(context));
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
			Intent hidetoggles5 = new Intent();
			hidetoggles5.setAction("MIC.5.OFF");
			context.sendBroadcast(hidetoggles5);
			
			SharedPreferences micoff5 = context.getSharedPreferences( "MICOFF5", 0 );
			SharedPreferences.Editor editor5 = micoff5.edit(); 
			
			editor5.putBoolean("MICON5", true);
			// commit writes before returning.
			editor5.commit();
			} else{
v.setSelected(true);
Intent showtoggles5 = new Intent();
showtoggles5.setAction("MIC.5.ON");	
context.sendBroadcast(showtoggles5);

SharedPreferences micoff5 = context.getSharedPreferences( "MICOFF5", 0 );
SharedPreferences.Editor editor25 = micoff5.edit(); 

editor25.putBoolean("MICON5", false);
editor25.commit();
}
	}
	
	}
}
