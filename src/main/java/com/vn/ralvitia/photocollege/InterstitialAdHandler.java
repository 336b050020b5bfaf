package com.vn.ralvitia.photocollege;

import com.google.android.gms.ads.a_2;

/**
 * Interstitial callbacks; only c() acts, moving on to the main screen after the superclass
 * handling.
 */
class InterstitialAdHandler extends a_2
{
    final WallpaperGalleryActivity activity;

    InterstitialAdHandler(WallpaperGalleryActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void a(int i)
    {
    }

    public void a()
    {
    }

    public void c()
    {
        super.c();
        activity.goToMain();
    }
}
