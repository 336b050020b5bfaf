/*
 * On tap, asks the activity to reload both app lists through loadAppLists.
 */
package com.vn.ralvitia.photocollege.exit;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    RefreshClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadAppLists();
    }
}
