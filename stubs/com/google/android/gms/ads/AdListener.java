/*
 * Stand-in for Google Mobile Ads, a service not served here: no ad network behind it. A load
 * fills with a blank ad, reported on the main looper after the call returns.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
