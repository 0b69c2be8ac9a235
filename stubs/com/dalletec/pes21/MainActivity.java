/*
 * Stand-in: the game's other main activity (the host program, not part of this project), which
 * Transparant opens after an image is picked. It shows the same screen as the launcher.
 */
package com.dalletec.pes21;

public class MainActivity extends com.firsttouchgames.dls3.MainActivity {
}
