/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.common;

/**
 * Ad size in dp.
 */
public class POBAdSize {

    private final int width;
    private final int height;

    public POBAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getAdWidth() {
        return width;
    }

    public int getAdHeight() {
        return height;
    }
}
