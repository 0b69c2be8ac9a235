/*
 * A preference screen in which tapping the PILIH_TRANSPARENT2 preference opens the system image
 * picker. The picked image goes to CompresBG, then a value is saved to the private preferences
 * file of the same name, and another activity is launched. TransparantBG reads that file to decide
 * whether to draw its background image. The activity listens for shared-preference changes only
 * between onResume and onPause, and its change handler does nothing.
 */
package arjuna.am.toas;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import java.io.IOException;

public class Transparant extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /** Resolves a resource id by type and name at runtime. */
     
        public int R(String type, String name){
       
        // getIdentifier returns 0 when nothing matches.
        return getBaseContext().getResources().getIdentifier(name, type,  getBaseContext().getPackageName());
        }
      
      @Override
      public void onCreate(Bundle savedInstanceState) {
          ADRTLogCatReader.onContext(this, "com.aide.ui");
	    	super.onCreate(savedInstanceState);
	      	addPreferencesFromResource(R("xml", "transparanttt"));
						  	
	    	 ImagePickListener pickListener = new ImagePickListener();
	       // findPreference returns null when the loaded XML has no PILIH_TRANSPARENT2 key, and
	       // the next line would then throw.
	       Preference pickPreference = getPreferenceManager().findPreference("PILIH_TRANSPARENT2");
	      pickPreference.setOnPreferenceClickListener(pickListener);   	
      }

	 @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
       
    }
 @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
       
    }
        class ImagePickListener implements Preference.OnPreferenceClickListener {

    @Override
    public boolean onPreferenceClick(Preference preference) {
        
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 is the value onActivityResult checks for, so the two must change
        // together.
        startActivityForResult(intent, 1);
        return true;
    }
    	
    	
    };    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, or with no returned Intent, only reach the
        // superclass.
        if (requestCode == 1 && data != null) {
            Uri uri = data.getData();
            try {
               
                CompresBG compresBG = new CompresBG();
                // compressImage can throw IOException; that skips the save and the launch below
                // and shows a short failure toast instead.
                compresBG.compressImage(uri,Transparant.this); 
                
                 // Any stored value other than "transparant" makes TransparantBG draw an image, so
                 // saving compresBG.toString() here turns that image on.
                 SharedPreferences prefs = getSharedPreferences("PILIH_TRANSPARENT2", MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("PILIH_TRANSPARENT2",compresBG.toString());
      editor.commit();
	startActivity(new Intent(this, com.dalletec.pes21.MainActivity.class));    
            } 
			catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(Transparant.this, "Gagal memuat", Toast.LENGTH_SHORT).show();
            }

        }
    }
	   
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		startActivity(new Intent(this, com.firsttouchgames.dls3.MainActivity.class));    
		Transparant.this.finish();
	
	}
	@Override
  public void onSharedPreferenceChanged(
      SharedPreferences sharedPreferences, String key) {
     
  
}

}
