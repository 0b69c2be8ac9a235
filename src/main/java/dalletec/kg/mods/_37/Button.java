/*
 * Toggle button for panel 37. It keeps an on/off flag in preferences file MICOFF37 under key
 * MICON37. The constructor reads the flag to set the selected state. Each click flips the state,
 * sends MIC.37.ON or MIC.37.OFF, and writes the flag back. The Content view in this package reads
 * the same flag and listens for the same actions, so all names must match exactly.
 */
package dalletec.kg.mods._37;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Button extends ImageView {
  public Button(Context context, AttributeSet attribute) {
    super(context, attribute);
    // findViewById on a plain view matches only the view itself, so this view's id must be
    // button37; otherwise button is null and the next line throws.
    ImageView button = findViewById(ramsiID("button37","id"));
    button.setImageResource(ramsiID("pe_icon_tombol","drawable"));
      SharedPreferences sharedPreferences = context.getSharedPreferences("MICOFF37",Context.MODE_PRIVATE);
      boolean isStatus = sharedPreferences.getBoolean("MICON37", false);
      // The stored flag is true while the mic content is off, so the button shows the inverse
      if (isStatus) {
        button.setSelected(false);
      } else {
        button.setSelected(true);
      }
      button.setOnClickListener(new ClickListener(context));
  }
    public int ramsiID(String name, String defType) {
        return getContext().getResources().getIdentifier(name, defType, getContext().getPackageName());
    }
  private class ClickListener implements OnClickListener {
    private final Context context;
    ClickListener(Context context) {
        this.context = context;
    }
    @Override
    public void onClick(View view) {
      // Selected means the content is shown, so a click on a selected button sends OFF and stores
      // true, and a click on an unselected one sends ON and stores false.
      if (view.isSelected()) {
        view.setSelected(false);
        Intent broadcast = new Intent();
        broadcast.setAction("MIC.37.OFF");
        context.sendBroadcast(broadcast);
        SharedPreferences sharedPreferences = context.getSharedPreferences("MICOFF37",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
               editor.putBoolean("MICON37", true);
               // commit writes synchronously, so a Content built after this click already reads
               // the new value.
               editor.commit();
      } else {
        view.setSelected(true);
        Intent broadcast = new Intent();
        broadcast.setAction("MIC.37.ON");
        context.sendBroadcast(broadcast);
        SharedPreferences sharedPreferences = context.getSharedPreferences("MICOFF37",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
               editor.putBoolean("MICON37", false);
               editor.commit();
      }
    }
  }
}
