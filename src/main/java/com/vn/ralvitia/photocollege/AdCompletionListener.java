/*
 * Ad listener bound to a PhotoEditActivity. Closing the ad runs saveAndOpen, while load success
 * and load failure are ignored.
 */
package com.vn.ralvitia.photocollege;

import com.google.android.gms.ads.AdListener;

class AdCompletionListener extends AdListener {

    final PhotoEditActivity owner;

    AdCompletionListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code) {
    }

    public void onAdClosed() {

        super.onAdClosed();
        owner.saveAndOpen();

    }
}
