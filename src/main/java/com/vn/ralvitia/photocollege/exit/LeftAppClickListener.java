/*
 * On tap, trims the left app's name and package (values that AppListHandler last picked at random)
 * and passes them to the activity's showAppDialog.
 */
package com.vn.ralvitia.photocollege.exit;

import android.view.View;

class LeftAppClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    LeftAppClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String appName = activity.leftAppName.trim();
        String packageName = activity.leftPackageName.trim();

        activity.showAppDialog(appName, packageName);
    }
}
