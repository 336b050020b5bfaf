/*
 * Closes the static dialog held by RateAppDialog, so showConfirmDialog must have created it first.
 */
package com.vn.ralvitia.photocollege.exit;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    DismissDialogClickListener() {

    }

    @Override
    public void onClick(View view) {

        RateAppDialog.dialog.dismiss();
    }
}
