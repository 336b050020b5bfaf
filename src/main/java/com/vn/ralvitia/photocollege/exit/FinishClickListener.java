/*
 * Yes handler of the exit dialog: closes activity.rightDialog first, then finishes the exit
 * screen.
 */
package com.vn.ralvitia.photocollege.exit;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    FinishClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.rightDialog.dismiss();

        activity.finish();
    }
}
