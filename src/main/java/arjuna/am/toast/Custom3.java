/*
 * Builds a full-screen, long-duration toast and shows it at once, with text chosen by the current
 * hour of the day. The constructor does all the work. It inflates a layout found by name and fills
 * a title view and a message view with hour-specific text. It sets a creator label from Base64
 * text assembled in pieces, then hands the layout to a Toast. The R helper resolves every resource
 * id at runtime from the app's package, so the layout and the ids must exist under exactly those
 * names.
 */
package arjuna.am.toast;

import android.app.Activity;
import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

/**
 * A RelativeLayout subclass that never adds the inflated layout to itself; constructing it, for
 * example through XML inflation with a Context and an AttributeSet, is what makes the toast
 * appear.
 */
public class Custom3 extends RelativeLayout {
	
	/**
	 * Set to the present moment once during construction; its format method later supplies the
	 * hour and minute shown in the message.
	 */
	private Time today;
	/**
	 * Captured during construction and passed to a Calendar to pick which hour branch runs.
	 */
	private Date date;
	/**
	 * These views belong to the inflated toast layout, not to this RelativeLayout, because they
	 * are found through layout.findViewById.
	 */
	private TextView judul, waktu, creator;
	
    /**
     * Resolves a resource id from its type (such as "layout", "id" or "drawable") and its name in
     * this app's package through Resources.getIdentifier, which returns 0 when nothing matches;
     * the arguments here are type first, name second.
     */
    public int R(String tipe, String target){
        return getContext().getResources().getIdentifier(target, tipe, getContext().getPackageName());
    }

	/**
	 * Converts the input to UTF-8 bytes, decodes them with Base64 DEFAULT flags and builds a
	 * String with the platform default charset; if getBytes throws, data keeps its empty array and
	 * an empty string comes back, while malformed Base64 makes Base64.decode throw
	 * IllegalArgumentException, which is not caught here.
	 */
	String decodeBase64(String str){
        byte[] data = new byte[0];
		try {
			  data = Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
		}
		  return new String(data);
		}
	
	public Custom3(Context context, AttributeSet att){
		super(context, att);
		
		// The cast needs the context to be an Activity; any other Context throws
		// ClassCastException here, before anything is inflated or shown.
		Activity activity = (Activity)context;
		
		// The null parent makes the inflated view standalone so it can become the toast's content,
		// and the layout resource is looked up by the name "toast".
		View layout = activity.getLayoutInflater().inflate(R("layout", "toast"), null);
		
		today = new Time(Time.getCurrentTimezone());
		// setToNow fills today with the current time in the device's current time zone; the %k and
		// %M codes below read these fields.
		today.setToNow();
		
		judul = layout.findViewById(R("id", "judul"));
		waktu = layout.findViewById(R("id", "waktu"));
		
		// The creator text is built by nesting StringBuffers, so the two-character pieces join in
		// the order written, starting with the innermost buffer; the joined text is then decoded
		// by decodeBase64.
		creator = layout.findViewById(R("id", "creator"));
		
		//set creator text
		creator.setText(decodeBase64(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append(new StringBuffer()
		.append("Q3")
		.append("Jl")
		.toString())
		.append("YX")
		.toString())
		.append("Rl")
		.toString())
		.append("ZC")
		.toString())
		.append("Bi")
		.toString())
		.append("eS")
		.toString())
		.append("BG")
		.toString())
		.append("Qy")
		.toString())
		.append("BN")
		.toString())
		.append("b2")
		.toString())
		.append("Rp")
		.toString())
		.append("Zm")
		.toString())
		.append("ll")
		.toString())
		.append("cg")
		.toString())
		.append("==")
		.toString()));
		
		AnalogClock analog = layout.findViewById(R("id", "analog"));
		
		//cek jam
		date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// HOUR_OF_DAY runs from 0 to 23 on a 24-hour clock, so exactly one of the 24 one-hour
		// ranges below matches; at 14:05, jam is 14 and only the branch with jam >= 14 && jam < 15
		// runs.
		int jam = calendar.get(Calendar.HOUR_OF_DAY); 
		
		// Each branch sets a title, a message and the drawable named "up" as the background. The
		// message goes through Time.format, where %k becomes the hour padded with a space and %M
		// the two-digit minute, so at 14:05 the text begins "Sudah jam 14 lebih 05 menit".
		if(jam >= 0 && jam < 1) {
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, lanjut begadang sob! Ngopi napa ngopi diem-diem bae!"));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 1 && jam < 2){
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, kopinya jangan lupa diminum sob! Chattingan ama siapa sih?.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 2 && jam < 3){
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Widihhh masih melek aja nih? mata kamu masih kuat aja sob hahaha.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 3 && jam < 4){
			judul.setText("SELAMAT MALAM, SOB!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir masuk subuh lho, mau lanjut apa mau tidur Sob"));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 4 && jam < 5){
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Udah sholat subuh belom nih? sholat dulu gih.. ntar gampang dilanjut.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 5 && jam < 6){
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Buruan deh Sholat subuhnya, Sudah jam %k lebih %M menit , Sudah hampir habis tu waktunya.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 6 && jam < 7){
			judul.setText("SELAMAT PAGI,BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, pagi-pagi udah fb an saja.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 7 && jam < 8){
			judul.setText("SELAMAT PAGI");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, sudah mandi belum? koq baunya gimana gitu..."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 8 && jam < 9){
			judul.setText("SELAMAT PAGI");
			waktu.setText(today.format("Jam %k lebih %M menit, Sudah sarapan apa belum? Awas lo... nanti kena maag.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 9 && jam < 10){
			judul.setText("SELAMAT PAGI, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Selamat beraktifitas gan.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 10 && jam < 11){
			judul.setText("SELAMAT PAGI, BOSS");
			// Here the hour and minute sit at the end of the message rather than at its start.
			waktu.setText(today.format("Lagi fb an sama siapa sih? Koq gak tau kalau sudah jam %k lebih %M,"));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 11 && jam < 12){
			judul.setText("SELAMAT SIANG, JURAGAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Yuk istirahat dulu sob, jangan lupa makan siangnya ya.. dan sholat jangan lupa.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 12 && jam < 13){
			judul.setText("SELAMAT SIANG");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Apa gak istirahat dulu fb-an nya?"));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 13 && jam < 14){
			judul.setText("SELAMAT SIANG, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hmmm cuaca di luar panas banget dah.. minum es seger nih sob, hahaha.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 14 && jam < 15){
			judul.setText("SELAMAT SIANG, BOSS GANTENG!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Wah...seru banget fb-an nya"));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 15 && jam < 16){
			judul.setText("SELAMAT SORE!");
			waktu.setText(today.format("Sudah jam %k lebih %M, Tak terasa sudah sore ya...."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 16 && jam < 17){
			judul.setText("SELAMAT SORE, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Sudah sholat ashar belum nih..."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 17 && jam < 18){
			judul.setText("SELAMAT SORE, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir magrib lho...Koq masih belum mandi juga..."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 18 && jam < 19){
			judul.setText("SELAMAT PETANG, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Jangan lupa entar sholat isyak juga..."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 19 && jam < 20){
			judul.setText("SELAMAT MALAM, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Fb-an sama siapa sih, koq serius amat!"));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 20 && jam < 21){
			judul.setText("SELAMAT MALAM, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Kalau capek istirahat saja dulu.."));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		else if(jam >= 21 && jam < 22){
			judul.setText("SELAMAT MALAM!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur nih? selamat tidur , jangan lupa berdoa dulu.."));
			layout.setBackgroundResource(R("drawable", "up"));
			}
		else if(jam >= 22 && jam < 23){
			judul.setText("SELAMAT MALAM, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur jam berapa ini?"));
			layout.setBackgroundResource(R("drawable", "up"));
			}
		else if(jam >= 23 && jam < 24){
			judul.setText("SELAMAT MALAM, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau begadang ya? sudah larut malam nih?"));
			layout.setBackgroundResource(R("drawable", "up"));
		}
		
		// The Toast constructor is used instead of makeText, so setView supplies all of the
		// visible content.
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
	    // Gravity.FILL stretches the toast across the screen both horizontally and vertically,
	    // with zero x and y offsets.
	    toast.setGravity(Gravity.FILL, 0, 0);
	    toast.setView(layout);
	    // Calling show queues the toast with the system right away, so every construction of this
	    // view puts one toast on screen.
	    toast.show();
	}
}
