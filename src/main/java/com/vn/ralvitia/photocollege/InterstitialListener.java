package com.vn.ralvitia.photocollege;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {

    final SplashActivity owner;

    InterstitialListener(SplashActivity owner) {
        this.owner = owner;
    }

    public void onAdLoaded() {
        // Shows the ad once: the waiting flag is cleared before showing so a repeat call does
        // nothing.
        if ((owner.interstitialAd.isLoaded()) && (owner.waiting)) {
            owner.waiting = false;
            owner.interstitialAd.show();
        }
    }

    public void onAdFailedToLoad(int code) {
        // On a load failure, waits three seconds before trying to move on.
        new Handler().postDelayed(new PostDelayedShowTask(this), 3000L);
    }

    public void onAdOpened() {
        super.onAdOpened();
    }

    public void onAdClosed() {

        // Closing the ad continues to the main screen.
        owner.openMainActivity();
    }

    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }
}
