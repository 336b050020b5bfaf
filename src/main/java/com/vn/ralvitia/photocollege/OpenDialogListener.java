/*
 * Click handler that calls showInterstitial on its PhotoEditActivity.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;

class OpenDialogListener implements View.OnClickListener {

    final PhotoEditActivity owner;

    OpenDialogListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        owner.showInterstitial();
    }

}
