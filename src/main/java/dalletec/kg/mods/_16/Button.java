/*
 * Toggles a panel on and off from a clickable image and remembers the choice. The constructor sets
 * the selected state from the boolean "MICON16" in preferences file "MICOFF16". The click listener
 * flips that state, broadcasts "MIC.16.OFF" or "MIC.16.ON", then writes the matching flag back.
 * Content in this package reads the same key and listens for those actions, so the strings must
 * match on both sides.
 */
package dalletec.kg.mods._16;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
	
	public Button(Context context, AttributeSet attrs) { 
	    super(context, attrs); 
	    ImageView head = findViewById(ramsiID("button16", "id")); 
	    head.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
		
		// the stored flag is true while the content is switched off
		SharedPreferences sp= context.getSharedPreferences("MICOFF16", 0);
		boolean off = sp.getBoolean("MICON16", false);
	    // With no stored value getBoolean returns false, so the first run starts selected; the
	    // selected state is kept as the inverse of the flag.
	    if (off == false) { head.setSelected(true);} else { head.setSelected(false); }
	    head.setOnClickListener(new MicToggleListener(context));

	} 
  
	class MicToggleListener implements OnClickListener  
	{ 
	  private final Context context; 
 
	  MicToggleListener(Context context){ 
	    this.context= context; 
	  } 
  
	  @Override
	  public void onClick(View head) 
	  { 
	  // Example: a selected button is clicked, becomes unselected, sends OFF so Content hides, and
	  // stores true.
	  if (head.isSelected()) { 
		  head.setSelected(false);
		  Intent mIntentContent = new Intent(); mIntentContent.setAction("MIC.16.OFF"); context.sendBroadcast(mIntentContent);
		  SharedPreferences sp = context.getSharedPreferences("MICOFF16", 0);
		  SharedPreferences.Editor editor = sp.edit();
		  // commit writes synchronously, so the flag is saved before a new view reads it.
		  editor.putBoolean("MICON16", true); editor.commit(); }
	  else { 
		  head.setSelected(true);
		  Intent mIntentContent = new Intent(); mIntentContent.setAction("MIC.16.ON"); context.sendBroadcast(mIntentContent); 
		  SharedPreferences sp = context.getSharedPreferences("MICOFF16", 0);
		  SharedPreferences.Editor editor = sp.edit();
		  editor.putBoolean("MICON16", false); editor.commit(); }
	  } 
	} 
  
  	public int ramsiID(final String name, final String type) { 
    	return getContext().getResources().getIdentifier(name, type, getContext().getPackageName()); 
  	} 
  
}
