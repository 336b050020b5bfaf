package com.vn.ralvitia.photocollege;

import android.os.Handler;

import com.google.android.gms.ads.a_2;

class InterstitialListener extends a_2 {

    final SplashActivity owner;

    InterstitialListener(SplashActivity owner) {
        this.owner = owner;
    }

    public void a() {
        // Shows the ad once: the loaded flag is cleared before showing so a repeat call does
        // nothing.
        if ((owner.adView.a()) && (owner.adLoaded)) {
            owner.adLoaded = false;
            owner.adView.b();
        }
    }

    public void a(int code) {
        // On a load failure, waits three seconds before trying to move on.
        new Handler().postDelayed(new PostDelayedShowTask(this), 3000L);
    }

    public void b() {
        super.b();
    }

    public void c() {

        // Closing the ad continues to the main screen.
        owner.openMainActivity();
    }

    public void d() {
        super.d();
    }
}
