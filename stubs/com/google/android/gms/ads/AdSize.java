/*
 * Stand-in for Google Mobile Ads, a service not served here: no ad network behind it. A load
 * fills with a blank ad, reported on the main looper after the call returns.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
