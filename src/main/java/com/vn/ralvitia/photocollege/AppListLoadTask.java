/*
 * Fetches a JSON list of apps off the UI thread, turns each entry into an item in the activity's
 * left list, and reports the outcome through the activity's handler. onPreExecute stores the
 * trimmed own package name before doInBackground runs, so loadApps can compare against it.
 * doInBackground hands off to loadApps, and onPostExecute passes its result, which is null on
 * every path, to the empty onAppsLoaded hook. The activity's list, current item and handler are
 * shared state, and they are written from the background thread.
 */
package com.vn.ralvitia.photocollege;

import android.os.AsyncTask;
import android.util.Log;

import com.vn.ralvitia.photocollege.exit.AppConfig;
import com.vn.ralvitia.photocollege.exit.ExitAppItem;
import com.vn.ralvitia.photocollege.exit.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background task that fills MainActivity.leftApps from the JSON list at
 * AppConfig.leftBannerUrl, then signals the UI handler with message 0; message 99 is sent when the
 * JSON or its data array is missing.
 */
public class AppListLoadTask extends AsyncTask {
    final MainActivity activity;
    
    public AppListLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    public String loadApps(String... ignore) {
        try {
            // The list is cleared first. A load that fails part way leaves only the entries added
            // before the failure.
            activity.leftApps.clear();

            JsonFetcher request = new JsonFetcher(AppConfig.leftBannerUrl);
            request.setMode(0);
            String content = request.fetch();

            JSONObject json = null;
            try {
                // Any parse failure is logged and leaves json null, which leads to message 99
                // below.
                json = new JSONObject(content);

            } catch (Exception e) {
                Log.e("JSON", e.toString());
            }

            // Loading stops after sending 99; message 0 is not sent in that case.
            if (json == null) {
                activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(99));
                return null;
            }

            JSONArray data = json.optJSONArray("data");

            if (data == null) {
                activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(99));
                return null;
            }

            // If an element is not a JSON object, optJSONObject gives null. The optString call
            // then throws, and the outer catch ends loading without sending any message.
            for(int i = 0; i < data.length(); i++) {
                JSONObject app = data.optJSONObject(i);

                // A fresh item is made for every element, including the skipped own-package one,
                // so currentLeftItem ends up on the last element examined.
                activity.currentLeftItem = new ExitAppItem();

                // optString returns an empty string for a missing key, so absent fields become ""
                // rather than null.
                String appName = app.optString("app_name");
                String appPackageName = app.optString("package_name");
                String iconUrl = app.optString("app_icon");

                // skip this app itself
                if (activity.ownPackageName.equals(appPackageName))
					continue;

                activity.currentLeftItem.name = appName;
                activity.currentLeftItem.packageName = appPackageName;
                activity.currentLeftItem.iconUrl = iconUrl;

                activity.leftApps.add(activity.currentLeftItem);

            }

            // This is sent only after every element has been handled.
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(0));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground, so ownPackageName is set before
        // loadApps compares against it.
        activity.ownPackageName = activity.getApplicationContext().getPackageName().trim();
    }

    protected void onAppsLoaded(String res) {
    }

    
@Override
public Object doInBackground(Object... args) {
    // loadApps ignores its arguments.
    return loadApps((String[])args);
}
    
@Override
protected void onPostExecute(Object obj) {
    // obj is always null here because loadApps returns null on every path.
    onAppsLoaded((String)obj);
}
}
