/*
 * On tap, trims the right app's name and package (values that AppListHandler last picked at
 * random) and passes them to the activity's showAppDialog.
 */
package com.vn.ralvitia.photocollege.exit;

import android.view.View;

class RightAppClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    RightAppClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String appName = activity.rightAppName.trim();
        String packageName = activity.rightPackageName.trim();

        activity.showAppDialog(appName, packageName);
    }
}
