package dalletec.kg.mods._46;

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
 * Panel shown or hidden by the MIC.46.ON and MIC.46.OFF broadcasts from Button in this package.
 */
public class Content extends LinearLayout {
	
	/**
	 * Runs after super() and before the constructor body, when no children are attached yet, so it
	 * can only find this view itself; the layout must give it the id content46.
	 */
	LinearLayout toggles = findViewById(ramsiID("content46", "id"));
	Animation Nongol;
	Animation Ngilang;
	HideReceiver bc;
	ShowReceiver sc;
	
		public Content(Context context, AttributeSet s) {
			super(context, s);
			Nongol= AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
			Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off", "anim"));
			
			SharedPreferences share= context.getSharedPreferences("MICOFF46", 0);
			// Defaults to false here, as in Button, so with nothing stored the panel starts shown.
			boolean MICON=share.getBoolean("MICON46", false);
			if(MICON == false){
				toggles.setVisibility(View.VISIBLE);
				toggles.startAnimation(Nongol);
			}else{
				toggles.setVisibility(View.GONE);
				toggles.startAnimation(Ngilang);
		    }
			
		   bc=new HideReceiver();
		   sc=new ShowReceiver();

	}
	
		/**
		 * The receivers are registered only while the view is attached, so a discarded view is let
		 * go.
		 */
		@Override
		protected void onAttachedToWindow() {
		   super.onAttachedToWindow();
		   // Preferences are read only once in the constructor; later changes reach the panel only
		   // through these receivers.
		   getContext().registerReceiver(bc,
				   new IntentFilter("MIC.46.OFF"));
		   getContext().registerReceiver(sc,
				   new IntentFilter("MIC.46.ON"));
		}
		
		@Override
		protected void onDetachedFromWindow() {
		   super.onDetachedFromWindow();
		   getContext().unregisterReceiver(bc);
		   getContext().unregisterReceiver(sc);
		}
		
		class HideReceiver extends BroadcastReceiver {
		   @Override
		   public void onReceive(Context ctxt, Intent i) {
			   toggles.setVisibility(View.GONE);
			   toggles.startAnimation(Ngilang); 
		   }
		}
		
		class ShowReceiver extends BroadcastReceiver {
		   @Override
		   public void onReceive(Context ctxt, Intent i) {
			   toggles.setVisibility(View.VISIBLE);
			   toggles.startAnimation(Nongol);
		   }
		}
		
	public int ramsiID(String name,String type){
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}
}
