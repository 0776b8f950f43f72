/*
 * Maps each number that unity sends to a preset place, and each place to the Android gravity flags
 * that the content FrameLayout uses to put the banner there.
 */
package com.pubmatic.unity.openwrapsdk;

import android.view.Gravity;

/**
 * Preset banner positions, with the values unity passes to setBannerPosition.
 */
public enum POBUnityBannerPosition {
    /**
     * The first argument is the number unity sends. It is kept apart from ordinal(), so reordering
     * the constants does not change which number means which place.
     */
    TopCenter(0, Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    TopLeft(1, Gravity.TOP | Gravity.LEFT),
    TopRight(2, Gravity.TOP | Gravity.RIGHT),
    /**
     * Gravity.CENTER centres the banner both horizontally and vertically.
     */
    Center(3, Gravity.CENTER),
    BottomCenter(4, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
    BottomLeft(5, Gravity.BOTTOM | Gravity.LEFT),
    BottomRight(6, Gravity.BOTTOM | Gravity.RIGHT);

    private final int value;
    private final int gravity;

    POBUnityBannerPosition(int value, int gravity) {
        this.value = value;
        this.gravity = gravity;
    }

    /**
     * @return value used by unity for this position
     */
    public int getValue() {
        return value;
    }

    /**
     * @return gravity that places the banner at this position in its parent
     */
    public int getGravity() {
        return gravity;
    }
}
