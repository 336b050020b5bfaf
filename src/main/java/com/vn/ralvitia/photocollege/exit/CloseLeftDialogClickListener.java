package com.vn.ralvitia.photocollege.exit;

import android.view.View;

/**
 * Click listener that closes the activity's leftDialog and holds the activity only so it can reach
 * that dialog.
 */
class CloseLeftDialogClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    CloseLeftDialogClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.leftDialog.dismiss();
    }
}
