/*
 * Layout whose visibility follows the matching button. The constructor loads the show and hide
 * animations and sets the starting state from MICON49; then two receivers, registered only while
 * attached, show or hide the layout on MIC.49.ON and MIC.49.OFF. The button sends those broadcasts
 * and writes the flag, so the two stay in step.
 */
package dalletec.kg.mods._49;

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

public class Content extends LinearLayout{
	Animation Ngilang;
	Animation Nongol;
	/**
	 * Field initializers run right after super(), so the id from attrs is already set; children
	 * are not yet added during inflation, so this finds the layout itself when it has id
	 * content49.
	 */
	LinearLayout toggles = findViewById(ramsiID("content49" ,"id"));
	HideReceiver hide;
	ShowReceiver show;

	public Content(Context context, AttributeSet attrs) {
	  super(context, attrs);
	Nongol = 	AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
		   Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off", "anim"));
	SharedPreferences micoff49 = context.getSharedPreferences( "MICOFF49", 0 );
		// Written by Button in the same MICOFF49 file; with no stored value the layout starts
		// shown, as Button starts selected.
		boolean hidden49 = micoff49.getBoolean( "MICON49", false);
		if (hidden49 == false) {
		 toggles.setVisibility(View.VISIBLE);
		
		 // The animation also plays for the starting state, so it runs each time the layout is
		 // built.
		 toggles.startAnimation(Nongol);
		} else {
		 toggles.setVisibility(View.GONE);
		
	     toggles.startAnimation(Ngilang);
		}
		// Created once so the same instances are registered on attach and unregistered on detach;
		// unregistering an instance that was never registered throws.
		hide = new HideReceiver();
		show = new ShowReceiver();

	}
	/**
	 * The receivers are registered only while the view is attached, so a discarded view is let go.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Actions match what Button broadcasts.
		getContext().registerReceiver(hide,new IntentFilter("MIC.49.OFF"));
		getContext().registerReceiver(show,new IntentFilter("MIC.49.ON"));
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(hide);
		getContext().unregisterReceiver(show);
	}
	public int ramsiID(String name, String type){
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
 	 }
	class HideReceiver extends BroadcastReceiver {
		@Override
		public void onReceive (Context context, Intent intent){
			 // A receiver registered without a handler runs onReceive on the main thread, so
			 // changing the view here is allowed.
			 toggles.setVisibility(View.GONE);
			 toggles.startAnimation(Ngilang);
			
		}
	}
	
	class ShowReceiver extends BroadcastReceiver {
		@Override
		public void onReceive (Context context, Intent intent){
			 toggles.setVisibility(View.VISIBLE);
			  toggles.startAnimation(Nongol);
			
		}
	}

}
