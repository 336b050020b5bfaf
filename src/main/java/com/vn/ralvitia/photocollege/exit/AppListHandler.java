/*
 * Runs on the activity's behalf when the app-list loaders report back. Message 0 comes from
 * LeftAppsLoader and message 1 from RightAppsLoader. For each message it picks one random entry
 * from the loaded list, copies its trimmed name, package and icon URL into fields on the activity,
 * and updates the matching views. The right list is only requested after the left result has been
 * handled, so the two loads always run one after the other.
 */
package com.vn.ralvitia.photocollege.exit;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.Random;

class AppListHandler extends Handler {

    /**
     * This is the shared activity whose lists, fields and views both loaders and this handler read
     * and write.
     */
    final ExitListActivity activity;

    AppListHandler(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Error message 99 from the loaders matches no case here, so it is ignored and the views
        // stay as they were.
        switch (msg.what) {
            case 0:

                // When the left list is empty, only the icon container is hidden, and the name
                // text keeps whatever it showed before.
                if (activity.leftApps.size() > 0){

                    activity.leftAppsLayout.setVisibility(View.VISIBLE);

                    final int max = activity.leftApps.size() - 1;
                    final int min = 0;

                    // This reduces to nextInt(size), so the index is always within the list. For
                    // example, with 3 entries max is 2, nextInt(3) yields 0, 1 or 2, and adding
                    // min leaves that unchanged.
                    final int randomNo = new Random().nextInt(max - min + 1) + min;

                    Log.e("Left Random No ::", String.valueOf(randomNo));

                    // The chosen values are stored on the activity so that LeftAppClickListener
                    // can read them later when the user taps.
                    activity.leftAppName = activity.leftApps.get(randomNo).name.trim();
                    activity.leftPackageName = activity.leftApps.get(randomNo).packageName.trim();
                    activity.leftIconUrl = activity.leftApps.get(randomNo).iconUrl.trim();

                    activity.leftAppNameText.setText(activity.leftAppName);

                    // An empty icon URL hides the icon container instead of asking the image
                    // loader to fetch nothing.
                    if (activity.leftIconUrl.length() > 0){

                        activity.leftIconContainer.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(activity.leftIconUrl, activity.leftIconImage, activity.displayImageOptions);

                    } else {

                        activity.leftIconContainer.setVisibility(View.GONE);
                    }

                } else {

                    activity.leftIconContainer.setVisibility(View.GONE);
                }

                // The right loader only starts once the left list has been handled and a network
                // is present. When offline, the right side keeps its previous content.
                if (RateAppDialog.isNetworkAvailable(activity)){

                    // Load right apps.
                    activity.rightAppsLoader = new RightAppsLoader(activity);
                    activity.rightAppsLoader.execute();
                }

                break;

            // This case handles the right list the same way case 0 handles the left one, using the
            // right-side fields and views.
            case 1:

                if (activity.rightApps.size() > 0){

                    activity.leftAppsLayout.setVisibility(View.VISIBLE);

                    final int max = activity.rightApps.size() - 1;
                    final int min = 0;

                    final int randomNo = new Random().nextInt(max - min + 1) + min;

                    Log.e("Right Random No ::", String.valueOf(randomNo));

                    activity.rightAppName = activity.rightApps.get(randomNo).name.trim();
                    activity.rightPackageName = activity.rightApps.get(randomNo).packageName.trim();
                    activity.rightIconUrl = activity.rightApps.get(randomNo).iconUrl.trim();

                    activity.rightAppNameText.setText(activity.rightAppName);

                    if (activity.rightIconUrl.length() > 0){

                        activity.rightIconContainer.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(activity.rightIconUrl, activity.rightIconImage, activity.displayImageOptions);

                    } else {

                        activity.rightIconContainer.setVisibility(View.GONE);
                    }

                } else {

                    activity.rightIconContainer.setVisibility(View.GONE);
                }

                break;
        }
    }
}
