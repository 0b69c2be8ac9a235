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

/**
 * Shows or hides the _15 toggles; the state arrives by broadcast from Button and is read from
 * preferences only at construction.
 */
public class Content extends LinearLayout { 
  LinearLayout toggles; 
  Animation Nongol, Ngilang; 
  
  public Content(Context context, AttributeSet attrs) {
    super(context, attrs);
    toggles = (LinearLayout)findViewById(ramsiID("content15", "id"));

    Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
    Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off", "anim"));
    
    SharedPreferences sp= context.getSharedPreferences("MICOFF15", 0);
	// With no stored value the content starts hidden.
	boolean shw = sp.getBoolean("MICON15", true); Boolean ham = new Boolean(shw);

	if (ham == false) { toggles.setVisibility(View.VISIBLE); toggles.startAnimation(Nongol); } else { toggles.setVisibility(View.GONE); toggles.startAnimation(Ngilang); }

	MicOffReceiver receiver = new MicOffReceiver(); MicOnReceiver receiver2 = new MicOnReceiver();
    // The filters must match the actions Button sends; each instance registers its own receivers.
    context.registerReceiver(receiver, new IntentFilter("MIC.15.OFF"));
    context.registerReceiver(receiver2, new IntentFilter("MIC.15.ON"));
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
   * Same lookup as in Button; 0 means no resource of that name and type.
   */
  public int ramsiID (String str, String str2) {
		    return getContext().getResources().getIdentifier(str, str2, getContext().getPackageName());
  } 
  
}
