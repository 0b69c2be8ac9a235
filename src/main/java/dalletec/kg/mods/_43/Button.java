/*
 * Makes this image view a toggle whose selected state mirrors a stored boolean: each click flips
 * it, broadcasts MIC.43.OFF or MIC.43.ON so this package's Content hides or shows its panel, and
 * saves the new value for the next construction.
 */
package dalletec.kg.mods._43;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
	public Button(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// findViewById on a childless view matches only the view itself, so the layout must give
		// this view the id button43.
		final ImageView button = findViewById(ramsiID("button43", "id"));
		button.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
		// The flag is true when off; with nothing stored, the button starts selected.
		boolean off = context.getSharedPreferences("MICOFF43", 0).getBoolean("MICON43", false);
		if(! off) button.setSelected(true);
		else { button.setSelected(false); } 
		button.setOnClickListener(new ToggleClickListener(context));
	}
	class ToggleClickListener implements View.OnClickListener {
		private final Context context;
		ToggleClickListener(Context context) { this.context=context; }
		@Override
		public void onClick(View v) {
			// A selected button is on, so this click turns it off and stores true.
			if(v.isSelected()) {
				v.setSelected(false);
				Intent intent = new Intent();
				intent.setAction("MIC.43.OFF");
				context.sendBroadcast(intent);
					SharedPreferences.Editor edit = context.getSharedPreferences("MICOFF43", 0).edit();
					edit.putBoolean("MICON43", true);
					// commit writes synchronously, before onClick returns.
					edit.commit();
			} else {
				v.setSelected(true);
				Intent intent = new Intent();
				intent.setAction("MIC.43.ON");
				context.sendBroadcast(intent);
					SharedPreferences.Editor edit = context.getSharedPreferences("MICOFF43", 0).edit();
					edit.putBoolean("MICON43", false);
					edit.commit();
			}
		}
	}
	// Resolves a resource id by name and type within this app's package.
	public int ramsiID(String name, String type) {
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }

}
