/*
 * Shows or hides a panel in step with the matching Button's toggle. At construction it reads the
 * shared MICON31 flag to pick the starting visibility. While attached, it listens for the
 * MIC.31.ON and MIC.31.OFF broadcasts that Button sends on each tap. Every change pairs a
 * visibility switch with the pe_icon_on or pe_icon_off animation, both loaded once in the
 * constructor.
 */
package dalletec.kg.mods._31;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class Content extends LinearLayout {
    /**
     * Field initializers run once super returns and before the constructor body, so this lookup
     * happens before the animations load.
     */
    LinearLayout toggles = findViewById(ramsiID("content31", "id"));
    Animation Nongol, Ngilang;
    ShowReceiver showme;
    HideReceiver hideme;
    public Content(Context context, AttributeSet set) {
        super(context, set);
        Nongol = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_on","anim"));
        Ngilang = AnimationUtils.loadAnimation(context, ramsiID("pe_icon_off","anim"));
        // A missing flag reads as false, as in Button, so the panel starts shown.
        boolean on = context.getSharedPreferences("MICOFF31",context.MODE_PRIVATE).getBoolean("MICON31", false);
        // Example: MICON31 true, as stored after a tap that deselected the button, makes the panel
        // start gone with the hide animation.
        if(!on)
        {
            toggles.setVisibility(View.VISIBLE);
            toggles.startAnimation(Nongol);
        }
        else
        {
            toggles.setVisibility(View.GONE);
            toggles.startAnimation(Ngilang);
        }

        // Created once and reused across attach cycles; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so detach relies on the
        // earlier attach.
        showme = new ShowReceiver();
        hideme = new HideReceiver();
    }
    /**
     * The receivers are registered only while the view is attached, so a discarded view is let go.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(hideme, new IntentFilter("MIC.31.OFF"));
        getContext().registerReceiver(showme, new IntentFilter("MIC.31.ON"));
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(hideme);
        getContext().unregisterReceiver(showme);
    }
    /**
     * Returns 0 when the named resource is absent from the app's package.
     */
    public int ramsiID(String name, String defType) {
        return getContext().getResources().getIdentifier(name, defType, getContext().getPackageName());
    }

    class HideReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A receiver registered without a handler runs on the main thread, so the view can be
            // changed here; the stored flag is not reread, and the broadcast alone decides.
            toggles.setVisibility(View.GONE);
            toggles.startAnimation(Ngilang);
        }
    }
    class ShowReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            toggles.setVisibility(View.VISIBLE);
            toggles.startAnimation(Nongol);
        }
    }
}
