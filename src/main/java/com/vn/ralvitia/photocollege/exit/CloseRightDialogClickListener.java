/*
 * Click listener that closes the activity's rightDialog and holds the activity only so it can
 * reach that dialog.
 */
package com.vn.ralvitia.photocollege.exit;

import android.view.View;

class CloseRightDialogClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    CloseRightDialogClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rightDialog.dismiss();
    }
}
