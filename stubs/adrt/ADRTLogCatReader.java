/*
 * Stand-in: the log channel of the IDE this code was written in (a host program, not part of this
 * project). Transparant.onCreate hands it the screen and the IDE's package; here it does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String idePackage) {
    }
}
