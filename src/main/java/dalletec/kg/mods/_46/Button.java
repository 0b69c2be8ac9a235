/*
 * A toggle button whose selection is the inverse of the boolean MICON46 in the MICOFF46
 * preferences, with a missing value read as false. The constructor restores that selection and
 * attaches the listener. Each click flips the selection, broadcasts MIC.46.OFF or MIC.46.ON, and
 * stores the opposite flag; this package's Content panel receives those broadcasts to hide or show
 * itself.
 */
package dalletec.kg.mods._46;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
	public Button(Context context, AttributeSet s) {
		super(context, s);
		// On a view without children, findViewById matches only the view itself, so the layout
		// must give this view the id button46.
		ImageView imag = findViewById(ramsiID("button46", "id"));
		imag.setImageResource(ramsiID("pe_icon_tombol", "drawable"));
		
		SharedPreferences share= context.getSharedPreferences("MICOFF46", 0);
		boolean MICON=share.getBoolean("MICON46", false);
		if(MICON == false){
			imag.setSelected(true);
		}else{
			imag.setSelected(false);
		}
		imag.setOnClickListener(new ToggleClickListener(context));
		
	}
	
	public int ramsiID(String name,String type){
		 return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}
	
class ToggleClickListener implements OnClickListener{
		private final Context context;
		public void onClick(View v) {
			// Leaving the selected state stores true, which keeps the selection equal to the
			// stored flag negated.
			if (v.isSelected()) {
				v.setSelected(false);
				Intent iKonten=new Intent();
				iKonten.setAction("MIC.46.OFF");
				context.sendBroadcast(iKonten);
				SharedPreferences share=context.getSharedPreferences("MICOFF46", 0);
				SharedPreferences.Editor share_on=share.edit();
				share_on.putBoolean("MICON46", true);
				share_on.commit();
			} else {
				v.setSelected(true);
					Intent iKonten=new Intent();
					iKonten.setAction("MIC.46.ON");
					context.sendBroadcast(iKonten);
					SharedPreferences share=context.getSharedPreferences("MICOFF46", 0);
					SharedPreferences.Editor share_off=share.edit();
					share_off.putBoolean("MICON46", false);
					share_off.commit();
				}
			}
			ToggleClickListener(Context context){
			this.context = context;
		}
	}
	
	

}
