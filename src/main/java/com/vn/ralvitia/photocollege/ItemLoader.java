package com.vn.ralvitia.photocollege;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.vn.ralvitia.photocollege.exit.AppConfig;

/**
 * Asks for one full-screen ad as a screen opens, shows it once loaded and tells the screen's
 * listener when it is ready and when it is closed.
 */
class ItemLoader {

    final InterstitialAd interstitialAd;
    /**
     * Must be set before the ad loads or closes, because ItemLoaderAdListener calls it without a
     * null check.
     */
    AdStateListener listener;

    ItemLoader(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AppConfig.adUnitId);
        interstitialAd.setAdListener(new ItemLoaderAdListener(this));
    }

    void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    void load() {
        // Each call asks for a new ad, and the ad shows itself once it has loaded.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
