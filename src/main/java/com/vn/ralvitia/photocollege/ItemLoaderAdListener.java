package com.vn.ralvitia.photocollege;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the loader's ad as soon as it arrives; a failed load shows nothing and tells nobody.
 */
class ItemLoaderAdListener extends AdListener {

    final ItemLoader owner;

    ItemLoaderAdListener(ItemLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        owner.interstitialAd.show();
        // Called straight after show, so onAdReady means the ad has been asked to show.
        owner.listener.onAdReady();
    }

    @Override
    public void onAdClosed() {
        owner.listener.onAdClosed();
    }
}
