/*
 * Builds a greeting toast that fills the screen and is chosen by the current hour, and shows it
 * whenever this layout is constructed. Construction inflates the toast layout through the
 * name-based R lookup, writes a title, a time-stamped message and a decoded credit line into it,
 * sets its background, and passes it to a long Toast. Nothing is added to the RelativeLayout
 * itself, so the toast carries all the visible content. The constructor calls R and decodeBase64
 * while it builds the view.
 */
package arjuna.am.toast;

import android.app.Activity;
import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

public class Custom2 extends RelativeLayout {
	
	/**
	 * Captured once at construction. The %k hour and %M minute in every message come from this
	 * snapshot.
	 */
	private Time today;
	private TextView judul;
	private TextView waktu;
	private TextView creator;
	/**
	 * Supplies the hour that selects the greeting. It is assigned only in the constructor.
	 */
	private Date date;

	/**
	 * XML-inflation constructor. The context is cast to Activity for its inflater, so passing an
	 * application or service context throws ClassCastException.
	 */
	public Custom2(Context context, AttributeSet attrs){ 
		super(context, attrs); 
		
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		// The null parent keeps the inflated view detached from this layout. It becomes the
		// toast's view further down.
		View vw = inflater.inflate(R("layout", "toast"), null);
		today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		 
		// A name absent from the layout resolves to id 0, which makes findViewById return null and
		// the following setText throw NullPointerException.
		judul = vw.findViewById(R("id", "judul"));
		waktu = vw.findViewById(R("id", "waktu"));
		creator = vw.findViewById(R("id", "dimas"));
		// The credit line is concatenated from fragments, decoded by decodeBase64, and placed in
		// the view named dimas.
		creator.setText(decodeBase64("Q3" + "Jl" + "YX" +"Rl" +"ZC" +"Bi"+"eS"+"BG"+"Qy"+"BN"+"b2"+"Rp"+"Zm"+"ll"+"cg"+"=="));

		AnalogClock jam = vw.findViewById(R("id", "analog"));	
		
	    date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// The default time zone's 0 to 23 hour value guarantees that precisely one of the 24
		// branches below matches.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		
			// All branches share one shape: a title, a message formatted by today, and the up
			// drawable as background. Only the wording changes per hour.
			if (hour >= 0 && hour < 1) {		
			judul.setText("SELAMAT MALAM");
			// With strftime rules, %k gives a space-padded hour and %M a zero-padded minute, so
			// 0:07 shows as "Sudah jam  0 lebih 07 menit, ...".
			waktu.setText(today.format("Sudah jam %k lebih %M menit, lanjut begadang sob! Ngopi napa ngopi diem-diem bae!"));	
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 1 && hour < 2) {		
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, kopinya jangan lupa diminum sob! Chattingan ama siapa sih?.."));	
			vw.setBackgroundResource(R("drawable","up"));	
			}
		
			else if (hour >= 2 && hour < 3) {		
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Widihhh masih melek aja nih? mata kamu masih kuat aja sob hahaha.."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 3 && hour < 4) {		
			judul.setText("SELAMAT MALAM, SOB!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir masuk subuh lho, mau lanjut apa mau tidur Sob"));
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 4 && hour < 5) {		
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Udah sholat subuh belom nih? sholat dulu gih.. ntar gampang dilanjut.."));
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 5 && hour < 6) {		
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Buruan deh Sholat subuhnya, Sudah jam %k lebih %M menit , Sudah hampir habis tu waktunya.."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 6 && hour < 7) {
			judul.setText("SELAMAT PAGI,BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, pagi-pagi udah fb an saja.."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 7 && hour < 8) {
			judul.setText("SELAMAT PAGI");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, sudah mandi belum? koq baunya gimana gitu..."));		
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 8 && hour < 9) {
			judul.setText("SELAMAT PAGI");
			waktu.setText(today.format("Jam %k lebih %M menit, Sudah sarapan apa belum? Awas lo... nanti kena maag.."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
		
			else if (hour >= 9 && hour < 10) {
			judul.setText("SELAMAT PAGI, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Selamat beraktifitas gan.."));
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 10 && hour < 11) {
			judul.setText("SELAMAT PAGI, BOSS");
			waktu.setText(today.format("Lagi fb an sama siapa sih? Koq gak tau kalau sudah jam %k lebih %M,"));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 11 && hour < 12) {
			judul.setText("SELAMAT SIANG, JURAGAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Yuk istirahat dulu sob, jangan lupa makan siangnya ya.. dan sholat jangan lupa.."));
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 12 && hour < 13) {
			judul.setText("SELAMAT SIANG");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Apa gak istirahat dulu fb-an nya?"));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 13 && hour < 14) {
			judul.setText("SELAMAT SIANG, GAN!");
			// For instance, at 13:40 the hour is 13, so this message reads "Sudah jam 13 lebih 40
			// menit, Hmmm cuaca ...".
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hmmm cuaca di luar panas banget dah.. minum es seger nih sob, hahaha.."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 14 && hour < 15) {
			judul.setText("SELAMAT SIANG, BOSS GANTENG!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Wah...seru banget fb-an nya"));	
			vw.setBackgroundResource(R("drawable","up"));
			}
				
			else if (hour >= 15 && hour < 16) {
			judul.setText("SELAMAT SORE!");
			waktu.setText(today.format("Sudah jam %k lebih %M, Tak terasa sudah sore ya...."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 16 && hour < 17) {
			judul.setText("SELAMAT SORE, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Sudah sholat ashar belum nih..."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 17 && hour < 18) {
			judul.setText("SELAMAT SORE, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir magrib lho...Koq masih belum mandi juga..."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 18 && hour < 19) {
			judul.setText("SELAMAT PETANG, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Jangan lupa entar sholat isyak juga..."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 19 && hour < 20) {
			judul.setText("SELAMAT MALAM, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Fb-an sama siapa sih, koq serius amat!"));
			vw.setBackgroundResource(R("drawable","up"));	
			}
			
			else if (hour >= 20 && hour < 21) {
			judul.setText("SELAMAT MALAM, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Kalau capek istirahat saja dulu.."));
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 21 && hour < 22) {
			judul.setText("SELAMAT MALAM!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur nih? selamat tidur , jangan lupa berdoa dulu.."));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 22 && hour < 23) {
			judul.setText("SELAMAT MALAM, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur jam berapa ini?"));	
			vw.setBackgroundResource(R("drawable","up"));
			}
			
			else if (hour >= 23 && hour < 24) {
			judul.setText("SELAMAT MALAM, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau begadang ya? sudah larut malam nih?"));	
			vw.setBackgroundResource(R("drawable","up"));
			}

		// Showing happens inside the constructor, so each new instance of this view displays
		// another toast.
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		// Both fill flags with zero offsets make the toast content span the whole screen.
		toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.FILL_VERTICAL, 0, 0);
		toast.setView(vw);
		toast.show();
		 
		} 
	
	// Looks up a resource id of this package by its type and name
	public int R(String type, String name){
		// getIdentifier returns 0 when nothing in the app's package matches the name and type. No
		// caller here checks for that before using the id.
		return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
	}

	/**
	 * Turns Base64 text into a String, reading the decoded bytes with the platform default
	 * charset.
	 */
	String decodeBase64(String str) {
		byte[] data = new byte[0];
		try {
			// Base64.decode throws IllegalArgumentException on malformed input, and that exception
			// escapes this method. The caught exception can only come from the charset lookup,
			// which UTF-8 always satisfies. If it ever ran, the zero-length array would be
			// returned as a zero-length string.
			data = Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
		}
		return new String(data);
	}
	
}
