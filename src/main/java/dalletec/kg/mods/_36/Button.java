/*
 * Makes an image view a persistent on/off toggle for group 36. On construction it reads a stored
 * flag to set its selected state. Each click flips that state, broadcasts MIC.36.ON or MIC.36.OFF,
 * and saves the flag. The Content view in the same package reads the same preference and listens
 * for those actions, so the two agree, even after a restart.
 */
package dalletec.kg.mods._36;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
	public Button(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// findViewById also matches the view it is called on, so this yields this view itself when
		// the layout gives it the id button36.
		ImageView button36= findViewById(ramsiID("button36", "id"));
		button36.setImageResource(ramsiID("pe_icon_tombol","drawable"));
		SharedPreferences shared = context.getSharedPreferences("MICOFF36", 0);
		// A stored true means off: false or no stored value selects the button, and true leaves it
		// unselected.
		final boolean off = shared.getBoolean("MICON36", false);
		if (!off) {
			button36.setSelected(true);
		}
		else {
			button36.setSelected(false);
		}
		button36.setOnClickListener(new ToggleClickListener(context));
    }
 
	/**
	 * Looks up a resource id by name and type in the app's own package; getIdentifier returns 0
	 * when no such resource exists.
	 */
	public int ramsiID(String name, String type) {
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}	
	class ToggleClickListener implements View.OnClickListener { private final Button button = Button.this;
        private final Context context;
        ToggleClickListener (Context context)
        {
            this.context = context;
        }
        @Override
        public void onClick(View view) { if (view.isSelected()) {
        	    view.setSelected(false);
        	    Intent f = new Intent();
        	    f.setAction("MIC.36.OFF");
         		context.sendBroadcast(f);
        	    SharedPreferences.Editor m36 = context.getSharedPreferences("MICOFF36", 0).edit();
        	    m36.putBoolean("MICON36", true);
        	    // commit writes synchronously, so the flag is saved before the click handler
        	    // returns.
        	    m36.commit();
        	}
        	else {
        		view.setSelected(true);
        		Intent n = new Intent();
          	    n.setAction("MIC.36.ON");
           		context.sendBroadcast(n);
        		SharedPreferences.Editor d36 = context.getSharedPreferences("MICOFF36", 0).edit();
        	    d36.putBoolean("MICON36", false);
        	    d36.commit();
        	}
        }
	}
}
