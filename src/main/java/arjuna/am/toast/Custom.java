/*
 * A custom view that, as soon as it is constructed, shows a full-screen long Toast with a greeting
 * chosen by the current hour. The constructor inflates the "toast" layout by name, fills in its
 * heading, message and credit text views, and hands that inflated layout to the Toast. The view
 * itself gets no children. The context must be an Activity, because the constructor casts it to
 * get a LayoutInflater. Each construction, for example each inflation of a layout that contains
 * this view, shows one more toast.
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

public class Custom extends RelativeLayout {
     
	   
    /**
     * Every layout, id and drawable below is resolved through this method by name. A name with no
     * match yields 0, and the constructor then fails.
     */
    public int R(String type, String name){
        return getContext().getResources().getIdentifier(name, type,  getContext().getPackageName());
    }
     
    /**
     * Decodes a Base64 string and turns the bytes into a String using the platform default
     * charset. If the UTF-8 encoding is unavailable, the exception is swallowed and the result is
     * the empty string from the zero-length array.
     */
    String decodeBase64(String coded){
        byte[] valueDecoded= new byte[0];
        try {
                valueDecoded = Base64.decode(coded.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {}
        return new String(valueDecoded);
    }
    private   TextView judul,waktu,creator;
    private Time today  ;
    private Date date ;
	/**
	 * This is the only constructor, and it is the one the layout inflater calls for views declared
	 * in XML.
	 */
	public Custom(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = ((Activity)context).getLayoutInflater();
		// Inflating with a null root attaches the layout to nothing; it is shown only once the
		// Toast receives it below.
		View toastLayout = li.inflate(R("layout", "toast"), null);
		// today supplies the hour and minute printed in the message. The branch choice below uses
		// a separate Calendar reading of the current time.
		today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		judul = toastLayout.findViewById(R("id", "judul"));
		waktu = toastLayout.findViewById(R("id", "waktu"));
        creator = toastLayout.findViewById(R("id", "modder"));
		// The credit text is not stored literally: short fragments are appended in order into one
		// Base64 string, and decodeBase64 turns that string into the text shown.
		creator.setText(decodeBase64(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append("Q3").append("Jl").toString()).append("YX").toString()).append("Rl").toString()).append("ZC").toString()).append("Bi").toString()).append("eS").toString()).append("BG").toString()).append("Qy").toString()).append("BN").toString()).append("b2").toString()).append("Rp").toString()).append("Zm").toString()).append("ll").toString()).append("cg").toString()).append("==").toString())); 
        AnalogClock analogclock = toastLayout.findViewById(R("id","analog"));
		date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// HOUR_OF_DAY runs from 0 to 23, and the branches cover each one-hour range exactly once,
		// so exactly one branch runs. Each branch sets the heading, the message and the same "up"
		// background.
		int mHours = cal.get(Calendar.HOUR_OF_DAY);
		if(mHours>= 0 && mHours <1){
			judul.setText("SELAMAT MALAM");
			// Time.format uses strftime codes: %k is the hour, space-padded, and %M is the
			// two-digit minute. At 14:05, for example, mHours is 14, the 14-to-15 branch runs, and
			// its message begins "Sudah jam 14 lebih 05 menit".
			waktu.setText(today.format("Sudah jam %k lebih %M menit, lanjut begadang sob! Ngopi napa ngopi diem-diem bae!"));
			toastLayout.setBackgroundResource(R("drawable", "up"));

		}else if(mHours>= 1 && mHours <2){
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, kopinya jangan lupa diminum sob! Chattingan ama siapa sih?.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));

		}else if (mHours>= 2 && mHours < 3) {
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Widihhh masih melek aja nih? mata kamu masih kuat aja sob hahaha.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		} else if (mHours>= 3 && mHours < 4) {
			judul.setText("SELAMAT MALAM, SOB!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir masuk subuh lho, mau lanjut apa mau tidur Sob"));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		} else if (mHours>= 4 && mHours < 5) {
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Udah sholat subuh belom nih? sholat dulu gih.. ntar gampang dilanjut.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		} else if (mHours>= 5 && mHours < 6) {
			judul.setText("SELAMAT MALAM");
			waktu.setText(today.format("Buruan deh Sholat subuhnya, Sudah jam %k lebih %M menit , Sudah hampir habis tu waktunya.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		} else if (mHours>= 6 && mHours < 7) {
			judul.setText("SELAMAT PAGI,BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, pagi-pagi udah fb an saja.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
	
		}else if (mHours>= 7 && mHours < 8) {
			judul.setText("SELAMAT PAGI");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, sudah mandi belum? koq baunya gimana gitu..."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		} else if (mHours>= 8 && mHours < 9) {
			judul.setText("SELAMAT PAGI");
			waktu.setText(today.format("Jam %k lebih %M menit, Sudah sarapan apa belum? Awas lo... nanti kena maag.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours>= 9 && mHours < 10) {
			judul.setText("SELAMAT PAGI, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Selamat beraktifitas gan.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		}else if (mHours>= 10 && mHours < 11) {
			judul.setText("SELAMAT PAGI, BOSS");
			// Unlike most branches, this format ends at the minute code without the word "menit",
			// so at 10:30 it reads "jam 10 lebih 30,".
			waktu.setText(today.format("Lagi fb an sama siapa sih? Koq gak tau kalau sudah jam %k lebih %M,"));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours>= 11 && mHours < 12) {
			judul.setText("SELAMAT SIANG, JURAGAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Yuk istirahat dulu sob, jangan lupa makan siangnya ya.. dan sholat jangan lupa.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 12 && mHours < 13) {
			judul.setText("SELAMAT SIANG");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Apa gak istirahat dulu fb-an nya?"));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 13 && mHours < 14) {
			judul.setText("SELAMAT SIANG, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hmmm cuaca di luar panas banget dah.. minum es seger nih sob, hahaha.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 14 && mHours < 15) {
			judul.setText("SELAMAT SIANG, BOSS GANTENG!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Wah...seru banget fb-an nya"));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 15 && mHours < 16) {
			judul.setText("SELAMAT SORE!");
			waktu.setText(today.format("Sudah jam %k lebih %M, Tak terasa sudah sore ya...."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 16 && mHours < 17) {
			judul.setText("SELAMAT SORE, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Sudah sholat ashar belum nih..."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 17 && mHours < 18) {
			judul.setText("SELAMAT SORE, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir magrib lho...Koq masih belum mandi juga..."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 18 && mHours < 19) {
			judul.setText("SELAMAT PETANG, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Jangan lupa entar sholat isyak juga..."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
			
		}else if (mHours >= 19 && mHours < 20) {
			judul.setText("SELAMAT MALAM, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Fb-an sama siapa sih, koq serius amat!"));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		}else if (mHours >= 20 && mHours < 21) {
			judul.setText("SELAMAT MALAM, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Kalau capek istirahat saja dulu.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		}else if (mHours >= 21 && mHours < 22) {
			judul.setText("SELAMAT MALAM!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur nih? selamat tidur , jangan lupa berdoa dulu.."));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		}else if (mHours >= 22 && mHours < 23) {
			judul.setText("SELAMAT MALAM, GAN!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur jam berapa ini?"));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		
		}else if (mHours >= 23 && mHours < 24) {
			// Hour 23 is the top of the range, so this branch handles 23:00 to 23:59.
			judul.setText("SELAMAT MALAM, BOSS!");
			waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau begadang ya? sudah larut malam nih?"));
			toastLayout.setBackgroundResource(R("drawable", "up"));
		}
		
		
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		// Gravity.FILL with zero offsets stretches the toast view across the screen, and
		// LENGTH_LONG keeps it up for the longer system duration.
		toast.setGravity(Gravity.FILL, 0, 0);
		toast.setView(toastLayout);
		toast.show();
	
	}
}
