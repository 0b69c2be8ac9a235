package dalletec.kg.mods._43;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * Shows or hides itself when the Button in this package broadcasts MIC.43.ON or MIC.43.OFF.
 */
public class Content extends LinearLayout {
	/**
	 * Field initializers run after super returns and before inflated children are attached, so
	 * this finds only a layout whose own id is content43.
	 */
	LinearLayout toggles = findViewById(ramsiID("content43", "id"));
	HideReceiver hide;
	ShowReceiver show;
	Animation Ngilang,Nongol;
	public Content(Context context, AttributeSet attrs) {
		super(context, attrs);
		Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on","anim"));
		Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off","anim"));
		// With no stored value, the panel starts shown, as the button starts selected.
		boolean off = context.getSharedPreferences("MICOFF43", 0).getBoolean("MICON43", false);
		if(! off) {
			toggles.setVisibility(View.VISIBLE);
			toggles.startAnimation(Nongol);
		} else { 
			toggles.setVisibility(View.GONE); 
			toggles.startAnimation(Ngilang);
		} 
		hide = new HideReceiver();
		show = new ShowReceiver();
	} 
	// The receivers are registered only while the view is attached, so a discarded view is let go.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Receivers registered without a handler run on the main thread, so they can change views
		// directly.
		getContext().registerReceiver(hide, new IntentFilter("MIC.43.OFF"));
		getContext().registerReceiver(show, new IntentFilter("MIC.43.ON"));
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(hide);
		getContext().unregisterReceiver(show);
	}
	// Resolves a resource id by name and type within this app's package.
	public int ramsiID(String name, String type) {
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }
	class HideReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context ct, Intent in) {
			toggles.setVisibility(View.GONE);
			toggles.startAnimation(Ngilang);
		}
	}
	class ShowReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context ct, Intent in) {
			toggles.setVisibility(View.VISIBLE);
			toggles.startAnimation(Nongol);
		}
	}
}
