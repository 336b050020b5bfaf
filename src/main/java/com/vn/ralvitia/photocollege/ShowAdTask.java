package com.vn.ralvitia.photocollege;

/**
 * Opens the main screen only if the ad was flagged loaded.
 */
class ShowAdTask implements Runnable {

    final SplashActivity owner;

    ShowAdTask(SplashActivity owner) {
        this.owner = owner;
    }

    public void run() {

        if (owner.adLoaded) {
            owner.openMainActivity();
        }
    }
}
