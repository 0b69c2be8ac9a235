/*
 * Shows or hides the content52 panel with an animation, tracking the matching Button. The
 * constructor loads both animations, chooses the starting visibility from the MICON52 flag in
 * MICOFF52, and builds two receivers. While the view is attached, they map MIC.52.OFF to hide and
 * MIC.52.ON to show. After start-up the panel follows broadcasts, not the stored flag.
 */
package dalletec.kg.mods._52;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class Content extends LinearLayout
{
	/**
	 * Field initializers run after the super constructor and before the constructor body, so this
	 * lookup takes place ahead of the animation and receiver setup.
	 */
	LinearLayout toggles = findViewById(ramsiID("content52","id"));
	Animation Nongol, Ngilang;
	/**
	 * Stored in fields so the same instances registered on attach are the ones removed on detach.
	 */
	BroadcastReceiver hideReceiver, showReceiver;
	
	public Content(Context context,AttributeSet attributeSet){
		super(context, attributeSet);
		
		Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on","anim"));
    	Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off","anim"));

		SharedPreferences micState = context.getSharedPreferences("MICOFF52", 0);

		// The default is false here, as in Button, so with no stored entry the panel starts shown;
		// a stored true hides it.
		boolean Mic = micState.getBoolean("MICON52", false);
		if(!Mic){
			toggles.setVisibility(LinearLayout.VISIBLE);
			toggles.startAnimation(Nongol);
		}
		else{
			toggles.setVisibility(LinearLayout.GONE);
			toggles.startAnimation(Ngilang);
		}

		hideReceiver = new HideReceiver();
		showReceiver = new ShowReceiver();
	}

	// Each instance registers its own receiver pair while it is attached, so a discarded view is
	// let go.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// When no handler is passed, onReceive runs on the main thread, so the receivers may
		// change the panel directly.
		getContext().registerReceiver(hideReceiver, new IntentFilter("MIC.52.OFF"));
		getContext().registerReceiver(showReceiver, new IntentFilter("MIC.52.ON"));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so detach must pair with an earlier attach on the same context.
		getContext().unregisterReceiver(hideReceiver);
		getContext().unregisterReceiver(showReceiver);
	}

	public int ramsiID(String name, String type) {
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}

	class HideReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			toggles.setVisibility(LinearLayout.GONE);
			toggles.startAnimation(Ngilang);
		}
	}

	class ShowReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			toggles.setVisibility(LinearLayout.VISIBLE);
			toggles.startAnimation(Nongol);
		}
	}
}
