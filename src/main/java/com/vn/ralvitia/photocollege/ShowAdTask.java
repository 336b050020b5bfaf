package com.vn.ralvitia.photocollege;

/**
 * Opens the main screen only while the splash is still waiting.
 */
class ShowAdTask implements Runnable {

    final SplashActivity owner;

    ShowAdTask(SplashActivity owner) {
        this.owner = owner;
    }

    public void run() {

        if (owner.waiting) {
            owner.openMainActivity();
        }
    }
}
