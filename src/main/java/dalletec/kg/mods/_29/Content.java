/*
 * A set 29 panel that appears or disappears, with an animation, in step with Button. It takes its
 * first state from the stored MICON29 flag. After that it follows the MIC.29.OFF and MIC.29.ON
 * broadcasts through two receivers, which are live only between attach and detach.
 */
package dalletec.kg.mods._29;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class Content extends LinearLayout {
	
	/**
	 * Nongol plays when the panel is shown, and Ngilang plays when it is hidden.
	 */
	Animation Nongol;
    Animation Ngilang;
	BroadcastReceiver offReceiver;
	BroadcastReceiver onReceiver;

    /**
     * This initializer runs after super returns, so the id from attrs is set and no children exist
     * yet; the layout must give this view the id content29 for the lookup to return it.
     */
    LinearLayout toggles = findViewById(ramsiID("content29", "id"));
 
	public Content(final Context context, AttributeSet attrs) {
		super(context, attrs);
		Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
		Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off", "anim"));		
		final SharedPreferences sps = context.getSharedPreferences("MICOFF29",0);
		// With no stored flag the panel starts shown, as Button starts selected.
		boolean mic = sps.getBoolean("MICON29", false);			
		if (!mic) {
			toggles.setVisibility(View.VISIBLE);
			toggles.startAnimation(Nongol);
		} else {
			toggles.setVisibility(View.GONE);
			toggles.startAnimation(Ngilang);
		}			
		// The receivers are created here but are registered only in onAttachedToWindow.
		offReceiver = new HideReceiver();
		onReceiver = new ShowReceiver();
	}
	/**
	 * The receivers are registered only while the view is attached, so a discarded view is let go.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getContext().registerReceiver(offReceiver, new IntentFilter("MIC.29.OFF"));
		getContext().registerReceiver(onReceiver, new IntentFilter("MIC.29.ON"));
	}
	/**
	 * Unregistering a receiver that is not registered throws, so this relies on onAttachedToWindow
	 * having registered both.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(offReceiver);
		getContext().unregisterReceiver(onReceiver);
	}
	public int ramsiID(String idName, String type) {
        return getContext().getResources().getIdentifier(idName, type,getContext().getPackageName());
    }	
	/**
	 * On MIC.29.OFF it sets the panel to GONE and then starts the hide animation.
	 */
	class HideReceiver extends BroadcastReceiver {		
		@Override
        public void onReceive(Context unuseds, Intent intent) {
		toggles.setVisibility(View.GONE);
		toggles.startAnimation(Ngilang);
		}		
	}
	class ShowReceiver extends BroadcastReceiver {
			@Override
            public void onReceive(Context unused, Intent intent) {
			toggles.setVisibility(View.VISIBLE);
			toggles.startAnimation(Nongol);
		}		
	}	
}
