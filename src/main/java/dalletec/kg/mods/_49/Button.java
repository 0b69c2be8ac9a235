/*
 * Toggle image button that flips its selected state on each click, broadcasts MIC.49.OFF or
 * MIC.49.ON to match, and saves the hidden flag MICON49 in MICOFF49 preferences, which the
 * constructor reads to restore the last state.
 */
package dalletec.kg.mods._49;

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
		// when the layout gives it id button49.
		final ImageView button49 = findViewById(ramsiID("button49","id"));
		button49.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
		SharedPreferences micoff49 = context.getSharedPreferences( "MICOFF49", 0);
		boolean hidden49 = micoff49.getBoolean( "MICON49", false);
		// The flag means hidden, so with no saved value (false) the button starts selected.
		if (hidden49 == false) {
		button49.setSelected(true);
		} else {
		button49.setSelected(false);
		}
		
		button49.setOnClickListener(new ToggleClickListener(context));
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
			Intent hidetoggles49 = new Intent();
			hidetoggles49.setAction("MIC.49.OFF");
			context.sendBroadcast(hidetoggles49);
			
			SharedPreferences micoff49 = context.getSharedPreferences( "MICOFF49", 0 );
			SharedPreferences.Editor editor49 = micoff49.edit(); 
			
			editor49.putBoolean("MICON49", true);
			// commit writes before returning.
			editor49.commit();
			} else{
v.setSelected(true);
Intent showtoggles49 = new Intent();
showtoggles49.setAction("MIC.49.ON");	
context.sendBroadcast(showtoggles49);

SharedPreferences micoff49 = context.getSharedPreferences( "MICOFF49", 0 );
SharedPreferences.Editor editor249 = micoff49.edit(); 

editor249.putBoolean("MICON49", false);
editor249.commit();
}
	}
	
	}
}
