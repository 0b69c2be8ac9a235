/*
 * Stand-in: the game's main activity (the host program, not part of this project). It does only
 * the host's part: it shows the layout "main" that holds the mod views and calls popup.Start.
 */
package com.firsttouchgames.dls3;

import android.app.Activity;
import android.os.Bundle;

import com.alnovex.popup;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        popup.Start(this);
    }
}
