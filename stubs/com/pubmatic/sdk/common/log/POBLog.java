/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.common.log;

import android.util.Log;

public final class POBLog {

    private POBLog() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
