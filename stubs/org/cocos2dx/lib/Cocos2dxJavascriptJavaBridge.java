// Stand-in for the Cocos2d-x engine's bridge from Java to the game's scripts. No script engine runs
// here: it logs each script it is given, so a run can read what reached the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
