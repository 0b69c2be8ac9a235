/*
 * Builds a custom Toast and shows it as a side effect of constructing this view, for example when
 * a layout that declares it is inflated. The constructor inflates a layout found by name through
 * R, fills its title and message text views from the current hour of day, and sets a credit line
 * produced by decodeBase64. It then hands the inflated view to a new Toast and shows it. Layouts,
 * ids and drawables are resolved by name at run time rather than through generated constants, so
 * renaming any of them breaks lookup without a compile error.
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

/**
 * Acts only as a trigger: all of its work happens in the constructor, and the Toast, not this
 * layout, hosts the inflated content.
 */
public class Custom5 extends  RelativeLayout {
    /**
     * Point at views inside the inflated toast layout: judul is the title, waktu the hour-based
     * message and creator the credit line (layout id "arjun").
     */
    private TextView judul, waktu,creator;
    private Time today;
    private Date date;

    /**
     * Looks a resource up by type and name in the app's own package via getIdentifier, which
     * returns 0 when no such resource exists. For example, R("id","waktu") yields the id of the
     * view named waktu.
     */
    public int R(String defType, String key) {
        return getContext().getResources().getIdentifier(key, defType, getContext().getPackageName());
    }

    /**
     * Turns a Base64 string into text, returning an empty string if the bytes cannot be obtained.
     */
    String decodeBase64(String coded){
        // Starts empty so that the catch path below still yields "" instead of null.
        byte[] valueDecoded= new byte[0];
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not reached in
            // practice; malformed Base64 makes Base64.decode throw IllegalArgumentException, which
            // is not caught here.
            valueDecoded = Base64.decode(coded.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) { }
        // Builds the String using the platform default charset.
        return new String(valueDecoded);
    }

    /**
     * This two-argument signature is the one LayoutInflater calls for views declared in XML. The
     * context must be an Activity because of the cast below; any other Context throws
     * ClassCastException.
     */
    public Custom5(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        // Inflated with a null parent because the Toast, not this RelativeLayout, displays it;
        // layout params on the XML root are therefore not applied.
        View view= inflater.inflate(R("layout","toast"), null);
        // Snapshot of the current time in the device time zone, used only to fill the %k and %M
        // placeholders in the messages.
        today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        // If a named id is missing, R returns 0, findViewById returns null and the setText calls
        // below throw NullPointerException.
        judul = view.findViewById(R("id","judul"));
        waktu = view.findViewById(R("id","waktu"));
        creator = view.findViewById(R("id","arjun"));
        // Credit text, assembled from Base64 pieces
        creator.setText(decodeBase64(
                new StringBuffer()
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
                                                                        .append(new StringBuffer().append("Q3").append("Jl").toString())
                                                                        .append("YX").toString())
                                                                    .append("Rl").toString())
                                                                .append("ZC").toString())
                                                            .append("Bi").toString())
                                                        .append("eS").toString())
                                                    .append("BG").toString())
                                                .append("Qy").toString())
                                            .append("BN").toString())
                                        .append("b2").toString())
                                    .append("Rp").toString())
                                .append("Zm").toString())
                            .append("ll").toString())
                        .append("cg").toString())
                    .append("==").toString()));
        // The clock sits in the inflated toast layout and nothing is set on it here.
        AnalogClock clock = view.findViewById(R("id","analog"));



        // The hour that chooses the message comes from this Date through Calendar, separate from
        // the Time used for the text.
        date = new Date();

        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY is on the 24-hour scale, from 0 to 23.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Twenty-four one-hour ranges cover 0 to 23, so exactly one branch runs. For example, at
        // 14:05 hour is 14 and the 14 to 15 branch sets the title "SELAMAT SIANG, BOSS GANTENG!".
        if (hour >= 0 && hour < 1) {
            judul.setText("SELAMAT MALAM");
            // %k is the hour from 0 to 23, padded with a space, and %M the minute as two digits,
            // so at 0:07 this reads "Sudah jam  0 lebih 07 menit, ...".
            waktu.setText(today.format("Sudah jam %k lebih %M menit, lanjut begadang sob! Ngopi napa ngopi diem-diem bae!"));
            // Every branch applies the same "up" drawable to the toast view; only the two texts
            // differ between hours.
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 1 && hour < 2) {
            judul.setText("SELAMAT MALAM");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, kopinya jangan lupa diminum sob! Chattingan ama siapa sih?.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 2 && hour < 3) {
            judul.setText("SELAMAT MALAM");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Widihhh masih melek aja nih? mata kamu masih kuat aja sob hahaha.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 3 && hour < 4) {
            judul.setText("SELAMAT MALAM, SOB!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir masuk subuh lho, mau lanjut apa mau tidur Sob"));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 4 && hour < 5) {
            judul.setText("SELAMAT MALAM");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Udah sholat subuh belom nih? sholat dulu gih.. ntar gampang dilanjut.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 5 && hour < 6) {
            judul.setText("SELAMAT MALAM");
            // The placeholders sit mid-sentence here, so at 5:40 the text reads "... Sudah jam  5
            // lebih 40 menit , ...".
            waktu.setText(today.format("Buruan deh Sholat subuhnya, Sudah jam %k lebih %M menit , Sudah hampir habis tu waktunya.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 6 && hour < 7) {
            judul.setText("SELAMAT PAGI,BOSS!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, pagi-pagi udah fb an saja.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 7 && hour < 8) {
            judul.setText("SELAMAT PAGI");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, sudah mandi belum? koq baunya gimana gitu..."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 8 && hour < 9) {
            judul.setText("SELAMAT PAGI");
            waktu.setText(today.format("Jam %k lebih %M menit, Sudah sarapan apa belum? Awas lo... nanti kena maag.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 9 && hour < 10) {
            judul.setText("SELAMAT PAGI, GAN!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Selamat beraktifitas gan.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 10 && hour < 11) {
            judul.setText("SELAMAT PAGI, BOSS");
            // This message ends at the minute with a trailing comma, so at 10:30 it reads "...
            // sudah jam 10 lebih 30,".
            waktu.setText(today.format("Lagi fb an sama siapa sih? Koq gak tau kalau sudah jam %k lebih %M,"));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 11 && hour < 12) {
            judul.setText("SELAMAT SIANG, JURAGAN!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Yuk istirahat dulu sob, jangan lupa makan siangnya ya.. dan sholat jangan lupa.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 12 && hour < 13) {
            judul.setText("SELAMAT SIANG");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Apa gak istirahat dulu fb-an nya?"));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 13 && hour < 14) {
            judul.setText("SELAMAT SIANG, GAN!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Hmmm cuaca di luar panas banget dah.. minum es seger nih sob, hahaha.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 14 && hour < 15) {
            judul.setText("SELAMAT SIANG, BOSS GANTENG!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Wah...seru banget fb-an nya"));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 15 && hour < 16) {
            judul.setText("SELAMAT SORE!");
            waktu.setText(today.format("Sudah jam %k lebih %M, Tak terasa sudah sore ya...."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 16 && hour < 17) {
            judul.setText("SELAMAT SORE, GAN!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Sudah sholat ashar belum nih..."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 17 && hour < 18) {
            judul.setText("SELAMAT SORE, BOSS!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Hampir magrib lho...Koq masih belum mandi juga..."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 18 && hour < 19) {
            judul.setText("SELAMAT PETANG, BOSS!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Jangan lupa entar sholat isyak juga..."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 19 && hour < 20) {
            judul.setText("SELAMAT MALAM, GAN!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Fb-an sama siapa sih, koq serius amat!"));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 20 && hour < 21) {
            judul.setText("SELAMAT MALAM, BOSS!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Kalau capek istirahat saja dulu.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 21 && hour < 22) {
            judul.setText("SELAMAT MALAM!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur nih? selamat tidur , jangan lupa berdoa dulu.."));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 22 && hour < 23) {
            judul.setText("SELAMAT MALAM, GAN!");
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau tidur jam berapa ini?"));
            view.setBackgroundResource(R("drawable","up"));
        } else if (hour >= 23 && hour < 24) {
            judul.setText("SELAMAT MALAM, BOSS!");
            // Last range; since HOUR_OF_DAY never reaches 24, no hour leaves the text views unset.
            waktu.setText(today.format("Sudah jam %k lebih %M menit, Mau begadang ya? sudah larut malam nih?"));
            view.setBackgroundResource(R("drawable","up"));
        }



        // A Toast with a custom view is built directly rather than through makeText, which only
        // carries plain text.
        Toast toast = new Toast(context);

        toast.setDuration(Toast.LENGTH_LONG);
        // TOP anchors the toast at the top edge; FILL_HORIZONTAL and FILL ask it to stretch across
        // the screen, with zero x and y offsets.
        toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP|Gravity.FILL, 0, 0);
        // The view must be set before show; each time this constructor runs, another toast is
        // queued and displayed for the long duration.
        toast.setView(view);
        toast.show();

    }

}
