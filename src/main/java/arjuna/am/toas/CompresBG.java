package arjuna.am.toas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes a picked image to the splash file that TransparantBG reads.
 */
public class CompresBG {

    private String fileSplash = Environment.getExternalStorageDirectory() + "/android/data/com.firsttouchgames.dls3/modder/Costum/splash.png";

    /**
     * Reads and decodes the image at uri, then stores it as PNG, creating the folders. A pick that
     * can't be opened or decoded throws IOException.
     */
    public void compressImage(Uri uri, Context context) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        File file = new File(fileSplash);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
