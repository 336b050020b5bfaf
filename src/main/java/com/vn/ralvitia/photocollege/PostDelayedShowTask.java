package com.vn.ralvitia.photocollege;

/**
 * Continues past the splash after a failed load, but only while the splash is still waiting.
 */
class PostDelayedShowTask implements Runnable {

    final InterstitialListener owner;

    PostDelayedShowTask(InterstitialListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.owner.waiting) {
            owner.owner.openMainActivity();
        }
    }
}
