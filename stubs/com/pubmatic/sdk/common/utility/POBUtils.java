/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.common.utility;

import android.content.res.Resources;

public final class POBUtils {

    private POBUtils() {}

    public static int convertDpToPixel(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int convertPixelToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
}
