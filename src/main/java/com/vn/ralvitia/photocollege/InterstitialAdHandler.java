package com.vn.ralvitia.photocollege;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial callbacks; only onAdClosed() acts, moving on to the main screen after the superclass
 * handling.
 */
class InterstitialAdHandler extends AdListener
{
    final WallpaperGalleryActivity activity;

    InterstitialAdHandler(WallpaperGalleryActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLoaded()
    {
    }

    public void onAdClosed()
    {
        super.onAdClosed();
        activity.goToMain();
    }
}
