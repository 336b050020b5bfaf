/*
 * Runs off the main thread: fetches the right list, turns each kept entry into an ExitAppItemB on
 * the activity, and reports the outcome as a message on activity.uiHandler.
 */
package com.vn.ralvitia.photocollege;

import android.os.AsyncTask;
import android.util.Log;

import com.vn.ralvitia.photocollege.exit.AppConfig;
import com.vn.ralvitia.photocollege.exit.ExitAppItemB;
import com.vn.ralvitia.photocollege.exit.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Twin of AppListLoadTask for the right slot: fills MainActivity.rightApps from
 * AppConfig.rightBannerUrl, then sends message 1; 99 when the JSON or its data array is missing.
 */
class LoadAdTask extends AsyncTask<String, Void, String> {
    final MainActivity activity;

    LoadAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... ignore) {
        try {
            // Cleared first, so a reload replaces the old entries rather than adding to them; the
            // list is touched from this background thread.
            activity.rightApps.clear();

            JsonFetcher request = new JsonFetcher(AppConfig.rightBannerUrl);
            request.setMode(0);
            // A network or HTTP failure throws here and lands in the outer catch, which only
            // prints the trace, so neither 1 nor 99 is sent.
            String content = request.fetch();

            JSONObject json = null;
            try {
                json = new JSONObject(content);
            } catch (Exception e) {
                Log.e("JSON", e.toString());
            }

            // As in AppListLoadTask, loading stops after sending 99.
            if (json == null) {
                activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(99));
                return null;
            }

            // optJSONArray gives null both when data is absent and when it is not an array, so a
            // body like {"apps":[]} ends here with 99.
            JSONArray data = json.optJSONArray("data");

            if (data == null) {
                activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(99));
                return null;
            }

            for (int i = 0; i < data.length(); i++) {
                JSONObject app = data.optJSONObject(i);
                String appPackageName = app.optString("package_name");

                // skip this app itself (ownPackageName is set by AppListLoadTask.onPreExecute)
                if (activity.ownPackageName.equals(appPackageName))
                    continue;

                // currentRightItem is replaced for each kept entry, so afterwards it holds the
                // last one added; optString fills a missing key with an empty string.
                activity.currentRightItem = new ExitAppItemB();
                activity.currentRightItem.name = app.optString("app_name");
                activity.currentRightItem.packageName = appPackageName;
                activity.currentRightItem.iconUrl = app.optString("app_icon");

                activity.rightApps.add(activity.currentRightItem);
            }

            // Sent even when every entry was skipped: a list holding only this app's own package
            // leaves rightApps empty and still sends 1.
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(1));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
