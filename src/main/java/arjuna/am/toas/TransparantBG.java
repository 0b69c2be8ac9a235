/*
 * A custom layout that adds a full-size layer holding a stretched background image, but only when
 * SHOW_TRANSPARENT2 is on in the default preferences. The value Transparant saves in the
 * PILIH_TRANSPARENT2 file acts only as a switch. "transparant", which is also the default when
 * nothing is saved, leaves the image empty. Any other value loads the picture from the fixed
 * fileSplash path or, if that file is absent, from the bundled "shading" drawable. Both
 * constructors run the same init, so the view behaves the same whether it is built in code or
 * inflated from XML.
 */
package arjuna.am.toas;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class TransparantBG extends RelativeLayout {
      
    public int R(String type, String name){
       
        return getContext().getResources().getIdentifier(name, type,  getContext().getPackageName());
        }
    /**
     * The path is built once per instance against the external storage root, and the saved
     * preference value never changes which file is read.
     */
    private String fileSplash = Environment.getExternalStorageDirectory() + "/android/data/com.firsttouchgames.dls3/modder/Costum/splash.png";		
    private Context context;

	public TransparantBG(Context context) {
		super(context);
		init(context);
	}

	public TransparantBG(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
         private void init(Context context) {
		this.context = context;
		RelativeLayout lay = new RelativeLayout(getContext());					
		lay.setGravity(Gravity.CENTER);
                LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		lay.setLayoutParams(layout);
          		
		ImageView image = new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams paramsimage = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		image.setLayoutParams(paramsimage);
		
		lay.addView(image);
		
	        // With this switch off, which is its default, nothing is added and this layout has no
	        // children.
	        boolean tampil = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("SHOW_TRANSPARENT2", false);
                       
                        if (tampil){
                               try {                                      
                                    final SharedPreferences appPrefs = getContext().getSharedPreferences("PILIH_TRANSPARENT2", Context.MODE_PRIVATE);   					
                                    String text = appPrefs.getString("PILIH_TRANSPARENT2", "transparant");
                                                        
                                                   
                                    // ImageView.setAlpha(int) takes 0 to 255, so the default of 25
                                    // draws the picture at about 10% opacity; only the file branch
                                    // applies it.
                                    int opacity = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("TRANSPARANSI2", 25);
                                    if (text.equals("transparant"))
                                    {
                                     
                                    }
                                    else
                                    {
                                     File file = new File(fileSplash);
					if (file.exists())
					{
                                            try (InputStream in = getContext().getContentResolver().openInputStream(Uri.fromFile(file)))
					{
                                        // The decoded image is stretched to 480x800 without
                                        // filtering. If the stream cannot be decoded,
                                        // createFromStream returns null, getBitmap throws, and the
                                        // outer catch prints the trace.
                                        Bitmap src = Bitmap.createScaledBitmap(((BitmapDrawable)
                                        Drawable.createFromStream(in, Uri.fromFile(file).toString())).getBitmap(), 480, 800, false);
					image.setImageBitmap(src);
                                        image.setAlpha(opacity);
					}
					catch(FileNotFoundException i){};
					}
					else
					{
					
                                     Bitmap src = Bitmap.createScaledBitmap(((BitmapDrawable)
                                     getResources().getDrawable(R("drawable", "shading"))).getBitmap(), 480, 800, false);
                          		image.setImageBitmap(src);

                                 }
 					
		    		}
                                   }
				 catch(Exception  e){ 
                         e.printStackTrace();
                      
			}
		// This runs after the catch, so the layer is still added when loading fails, possibly
		// without an image.
		addView(lay);
		}
	}}
