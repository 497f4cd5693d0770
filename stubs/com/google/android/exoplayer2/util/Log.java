// Stand-in for ExoPlayer 2's Log: passes messages to android.util.Log.
package com.google.android.exoplayer2.util;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
