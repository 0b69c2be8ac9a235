/*
 * Shows or hides this panel in step with the toggle Button in this package. The constructor
 * applies the stored MICON11 flag once; after that, two inner receivers react to MIC.11.ON and
 * MIC.11.OFF broadcasts while the view is attached. Each change sets visibility and plays the
 * pe_icon_on or pe_icon_off animation, both loaded once in the constructor.
 */
package dalletec.kg.mods._11;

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
	 * Field initializers run right after the super constructor and before any child is added, so
	 * this lookup can only find this layout itself, when its own id is content11.
	 */
	LinearLayout toggles = findViewById(ramsiID("content11", "id"));
	Animation Ngilang, Nongol;
	OffReceiver offReceiver;
	OnReceiver onReceiver;
	public Content(Context context, AttributeSet attrs) {
		super(context, attrs);
		Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
		Ngilang = AnimationUtils.loadAnimation(context,  ramsiID("pe_icon_off", "anim"));
		SharedPreferences MICOFF =context.getSharedPreferences("MICOFF11", 0);
		 // Defaults to false when the key is missing, as in Button, so the panel starts shown while
		 // the button starts selected.
		 boolean mic = MICOFF.getBoolean("MICON11", false);
		 if (mic == false) {
			 toggles.setVisibility(View.VISIBLE);
			 toggles.startAnimation(Nongol);
		 } else {
			 toggles.setVisibility(View.GONE);
			 toggles.startAnimation(Ngilang);
		 }
		 
		 offReceiver = new OffReceiver();
		 onReceiver = new OnReceiver();
		 
		}
	// The receivers are registered only while the view is attached, so a discarded view is let go.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		 // Each attach registers the same two receiver objects and each detach unregisters them,
		 // so attach and detach must alternate for these calls to stay paired.
		 getContext().registerReceiver(offReceiver, new IntentFilter("MIC.11.OFF"));
		 getContext().registerReceiver(onReceiver, new IntentFilter("MIC.11.ON"));
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(offReceiver);
		getContext().unregisterReceiver(onReceiver);
	}
	public int ramsiID(String name, String type) {
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());	
	}		
	/**
	 * Receivers registered without a handler run on the main thread, so changing the view here is
	 * allowed.
	 */
	class OnReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			toggles.setVisibility(View.VISIBLE);
			toggles.startAnimation(Nongol);
		}

	}
	/**
	 * Mirrors OnReceiver: on MIC.11.OFF it hides the panel and plays the hide animation.
	 */
	class OffReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			toggles.setVisibility(View.GONE);
			toggles.startAnimation(Ngilang);
		}
	}
}
