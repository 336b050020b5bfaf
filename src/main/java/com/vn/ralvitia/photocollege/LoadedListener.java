package com.vn.ralvitia.photocollege;

/**
 * The editor is complete underneath its opening ad, so the ad being ready or closed asks nothing
 * of it.
 */
class LoadedListener implements AdStateListener {

    final PhotoEditActivity activity;

    LoadedListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty, but ItemLoaderAdListener calls both methods, so the loader still needs this listener
     * set.
     */
    public void onAdReady() {
    }

    public void onAdClosed() {
    }
}
