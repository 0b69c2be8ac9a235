/*
 * Shows or hides the "content15" layout in step with the toggle button in this package. The
 * constructor loads two animations and applies the stored "MICON15" flag from "MICOFF15" as the
 * starting visibility. After that the view follows changes only through the "MIC.15.OFF" and
 * "MIC.15.ON" broadcasts. Their receivers are created in the constructor but listen only between
 * attach and detach.
 */
package dalletec.kg.mods._15;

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
  LinearLayout toggles; 
  Animation Nongol, Ngilang; 
  MicOffReceiver receiver; MicOnReceiver receiver2;
  
  public Content(Context context, AttributeSet attrs) {
    super(context, attrs);
    toggles = findViewById(ramsiID("content15", "id"));

    Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
    Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off", "anim"));
    
    SharedPreferences sp= context.getSharedPreferences("MICOFF15", 0);
	// With no stored value the content starts shown, as Button starts selected.
	boolean off = sp.getBoolean("MICON15", false);

	// A stored true means the user switched the panel off, so it is GONE with the Ngilang
	// animation; a false or missing value makes it VISIBLE with Nongol.
	if (off == false) { toggles.setVisibility(View.VISIBLE); toggles.startAnimation(Nongol); } else { toggles.setVisibility(View.GONE); toggles.startAnimation(Ngilang); }

	receiver = new MicOffReceiver(); receiver2 = new MicOnReceiver();
  } 

  /**
   * The receivers are registered only while the view is attached, so a discarded view is let go.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getContext().registerReceiver(receiver, new IntentFilter("MIC.15.OFF"));
    getContext().registerReceiver(receiver2, new IntentFilter("MIC.15.ON"));
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Each unregister needs a matching register from onAttachedToWindow, because unregistering a
    // receiver that is not registered throws IllegalArgumentException.
    getContext().unregisterReceiver(receiver); getContext().unregisterReceiver(receiver2);
  }
  
  class MicOffReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
        	toggles.setVisibility(View.GONE); toggles.startAnimation(Ngilang);
        	}
  } 
  
  class MicOnReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
        	toggles.setVisibility(View.VISIBLE); toggles.startAnimation(Nongol); 
        	}
  }
  
  /**
   * Resolves a resource id by name and type in the app's own package; getIdentifier returns 0 when
   * no such resource exists.
   */
  public int ramsiID (String name, String type) {
		    return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
  } 
  
}
