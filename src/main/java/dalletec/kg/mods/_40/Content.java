/*
 * A panel whose visibility follows the same stored state that Button in this package toggles. At
 * construction it reads MICON40 from MICOFF40 and shows or hides the view with id content40, each
 * with its own animation. Afterwards it follows the MIC.40.OFF and MIC.40.ON broadcasts that
 * Button sends on each tap. The receivers are created in the constructor but get broadcasts only
 * between attach and detach. A tap made while the panel is detached therefore shows only in a
 * Content built later, which reads preferences again.
 */
package dalletec.kg.mods._40;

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
     * Field initializers run right after super(), so toggles is set before the constructor body
     * uses it.
     */
    LinearLayout toggles = findViewById(ramsiID("content40", "id"));
    Animation Ngilang;
    Animation Nongol;
    HideReceiver hideReceiver;
    ShowReceiver showReceiver;

    class HideReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Receivers registered without a handler run on the main thread, so changing the view
            // here is allowed.
            toggles.setVisibility(View.GONE);
            toggles.startAnimation(Ngilang);
        }
    }

    class ShowReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            toggles.setVisibility(View.VISIBLE);
            toggles.startAnimation(Nongol);
        }
    }

    public Content(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both animations are loaded once here and reused by the receivers on every later toggle.
        Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on", "anim"));
        Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off", "anim"));

        SharedPreferences sp = context.getSharedPreferences("MICOFF40", 0);
        // Stored true means off. With nothing stored, the panel starts shown, as Button starts
        // selected.
        boolean off = sp.getBoolean("MICON40", false);

        if(!off){
            toggles.setVisibility(View.VISIBLE);
            toggles.startAnimation(Nongol);
        }else{
            toggles.setVisibility(View.GONE);
            toggles.startAnimation(Ngilang);
        }

        hideReceiver = new HideReceiver();
        showReceiver = new ShowReceiver();
    }

    // The receivers are registered only while the view is attached, so a discarded view is let go.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(hideReceiver, new IntentFilter("MIC.40.OFF"));
        getContext().registerReceiver(showReceiver, new IntentFilter("MIC.40.ON"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach follows a matching attach, so each receiver removed here was registered in
        // onAttachedToWindow.
        getContext().unregisterReceiver(hideReceiver);
        getContext().unregisterReceiver(showReceiver);
    }

    /**
     * Same lookup as Button.ramsiID; it returns 0 when no resource with that name and type exists.
     */
    public int ramsiID(String resName, String restype) {
        return getContext().getResources().getIdentifier(resName, restype, getContext().getPackageName());
    }
}
