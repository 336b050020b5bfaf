package com.vn.ralvitia.photocollege;

import com.google.android.gms.ads.a_2;

class AdCompletionListener extends a_2 {

    final PhotoEditActivity owner;

    AdCompletionListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    public void a() {
    }

    public void a(int code) {
    }

    /**
     * The image is saved and opened only after the ad is closed.
     */
    public void c() {

        super.c();
        owner.saveAndOpen();

    }
}
