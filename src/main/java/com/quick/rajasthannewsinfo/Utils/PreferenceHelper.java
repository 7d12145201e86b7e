package com.quick.rajasthannewsinfo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Nothing in the app writes them, so each getter falls back to a
 * default.
 */
public class PreferenceHelper {

    private final SharedPreferences app_prefs;

    public PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences("rajasthannewsinfo", Context.MODE_PRIVATE);
    }

    /** Banner ad unit id. */
    public String getAd1() {
        return app_prefs.getString("ad1", "banner-ad-unit");
    }

    /** Interstitial ad unit id. */
    public String getAd2() {
        return app_prefs.getString("ad2", "interstitial-ad-unit");
    }

    /** Links open only when this is not "1". */
    public String getPassword() {
        return app_prefs.getString("password", "0");
    }
}
