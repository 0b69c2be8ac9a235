/*
 * Shows or hides the panel for group 35 in step with its Button. On construction it reads the same
 * MICOFF35/MICON35 flag to choose the starting visibility and animation. While attached to a
 * window, it listens for MIC.35.ON and MIC.35.OFF and plays the matching animation. The two
 * receivers are created once in the constructor and are registered and unregistered as a pair, so
 * each attach has to be matched by a detach.
 */
package dalletec.kg.mods._35;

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
	
	Animation Nongol, Ngilang;
	OffReceiver Receiver;
	OnReceiver ReceiverOn;
	/**
	 * Field initializers run after the super constructor, so the id attribute is already set; no
	 * children have been added yet, so this resolves to this view itself when its id is content35.
	 */
	LinearLayout toggles = findViewById(ramsiID("content35", "id"));
	public Content(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both animations are loaded once here and reused by the receivers.
		Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
		Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off", "anim"));
		SharedPreferences shared = context.getSharedPreferences("MICOFF35", 0);
		// Defaults to false, as in Button, so with no stored value the panel starts shown.
		final boolean off = shared.getBoolean("MICON35", false);
		if (!off) {
			toggles.setVisibility(View.VISIBLE);
			toggles.startAnimation(Nongol);
		}
		else {
			toggles.setVisibility(View.GONE);
			toggles.startAnimation(Ngilang);
		}
		Receiver = new OffReceiver();
		ReceiverOn = new OnReceiver();
	
	}
	
	/**
	 * The receivers are registered only while the view is attached, so a discarded view is let go.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter intentFilter = new IntentFilter("MIC.35.OFF");
		IntentFilter intentFilterOn = new IntentFilter("MIC.35.ON");
		// Registered without a handler, both receivers run on the main thread, so they can change
		// the view directly.
		getContext().registerReceiver(Receiver, intentFilter);
		getContext().registerReceiver(ReceiverOn, intentFilterOn);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregistering a receiver that is not registered throws, so this relies on attach and
		// detach calls alternating.
		getContext().unregisterReceiver(Receiver);
		getContext().unregisterReceiver(ReceiverOn);
	}
	
	class OffReceiver extends BroadcastReceiver {
		private final Content content = Content.this;
		@Override
		public void onReceive(Context context, Intent intent) {
			// The view is hidden first and the off animation is then started on it.
			content.toggles.setVisibility(View.GONE);
			content.toggles.startAnimation(content.Ngilang);
		}
	}
	
	class OnReceiver extends BroadcastReceiver {
		private final Content content = Content.this;
		@Override
		public void onReceive(Context context, Intent intentOn) {
		    content.toggles.setVisibility(View.VISIBLE);
		    content.toggles.startAnimation(Nongol);
		}
	}
	public int ramsiID(String name, String type) {
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}
}
