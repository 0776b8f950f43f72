/*
 * Plain stand-in for the ad SDK, which is not rebuilt here: only the members that this project
 * calls, behaving as its README describes.
 */
package com.pubmatic.sdk.openwrap.core;

public class POBReward {

    private final String currencyType;
    private final int amount;

    public POBReward(String currencyType, int amount) {
        this.currencyType = currencyType;
        this.amount = amount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public int getAmount() {
        return amount;
    }
}
