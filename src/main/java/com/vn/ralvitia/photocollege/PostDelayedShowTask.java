package com.vn.ralvitia.photocollege;

/**
 * Continues past the splash after a failed load, but only while the loaded flag is still set.
 */
class PostDelayedShowTask implements Runnable {

    final InterstitialListener owner;

    PostDelayedShowTask(InterstitialListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.owner.adLoaded) {
            owner.owner.openMainActivity();
        }
    }
}
