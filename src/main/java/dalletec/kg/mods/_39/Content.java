/*
 * Panel 39 shows or hides its content when the matching Button is pressed. At construction it
 * reads MICON39 from preferences MICOFF39 to pick the starting visibility and animation, and it
 * creates two receivers. They are registered for MIC.39.OFF and MIC.39.ON when the view is
 * attached and removed when it is detached. Each receiver sets the visibility and plays the
 * matching animation.
 */
package dalletec.kg.mods._39;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class Content extends LinearLayout {
    LinearLayout toggles;
    Animation Nongol,Ngilang;
    BroadcastReceiver mReceiver1, mReceiver2;
    public Content(Context context, AttributeSet attrs) {
        super(context, attrs);
        // toggles stays null unless this lookup of content39 matches, and every later call on it
        // would then throw.
        this.toggles = findViewById(ramsiID("content39","id"));
               // Nongol goes with VISIBLE and Ngilang with GONE, here and in both receivers.
               Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on","anim"));
               Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off","anim"));
      SharedPreferences sharedPreferences = context.getSharedPreferences("MICOFF39",Context.MODE_PRIVATE);
      boolean isStatus = sharedPreferences.getBoolean("MICON39", false);
      // The stored flag is true while the content is hidden
      if (isStatus) {
        toggles.setVisibility(GONE);
        toggles.startAnimation(Ngilang);
      } else {
        toggles.setVisibility(VISIBLE);
        toggles.startAnimation(Nongol);
      }
        mReceiver1 = new HideReceiver();
        mReceiver2 = new ShowReceiver();
    }
    /**
     * The receivers are registered only while the view is attached, so a discarded view is let go.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(mReceiver1,new IntentFilter("MIC.39.OFF"));
        getContext().registerReceiver(mReceiver2,new IntentFilter("MIC.39.ON"));
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the matching attach having run first.
        getContext().unregisterReceiver(mReceiver1);
        getContext().unregisterReceiver(mReceiver2);
    }
    public int ramsiID(String name, String defType) {
        return getContext().getResources().getIdentifier(name, defType, getContext().getPackageName());
    }
      private class HideReceiver extends BroadcastReceiver {
          @Override
          public void onReceive(Context context, Intent intent) {
              Content.this.toggles.setVisibility(GONE);
              Content.this.toggles.startAnimation(Ngilang);
          }
      }
      private class ShowReceiver extends BroadcastReceiver {
          @Override
          public void onReceive(Context context, Intent intent) {
              Content.this.toggles.setVisibility(VISIBLE);
              Content.this.toggles.startAnimation(Nongol);
          }
      }
}
