package com.vn.ralvitia.photocollege;

/**
 * The gallery is complete underneath its opening ad, so the ad being ready or closed asks nothing
 * of it.
 */
class GalleryLoadedListener implements AdStateListener {

    final WallpaperGalleryActivity activity;

    GalleryLoadedListener(WallpaperGalleryActivity activity) {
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
