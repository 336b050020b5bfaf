/*
 * Background task that refills the activity's shared rightApps list from
 * ExitListActivity.rightUrl. AppListHandler starts it only after handling the left list. It reads
 * the same {"data":[{"app_name","package_name","app_icon"}]} shape as the left loader and drops
 * entries matching this app's own package name. When done it sends message 1 to the activity's
 * handler, or 99 when the body is not a JSON object or has no data array. The task's result is
 * always null and goes to the empty onResult hook.
 */
package com.vn.ralvitia.photocollege.exit;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class RightAppsLoader extends AsyncTask<String, Void, String> {

    final ExitListActivity activity;

    public RightAppsLoader(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public String doInBackground(String... paras) {

        return loadRightApps(paras);
    }

    /* This loads right apps from the server, parses and add them to the array
        list variable. */
    public String loadRightApps(String... paras){


        try{

            // Clearing happens before the fetch, so a failed load leaves an empty list instead of
            // old entries.
            activity.rightApps.clear();

            final JsonFetcher fetcher = new JsonFetcher(ExitListActivity.rightUrl);
            fetcher.setMode(0);
            final String jsondata = fetcher.fetch();

            JSONObject jsonObject = null;

            try {
                // A parse failure is only logged, and the null object then takes the error branch
                // below.
                jsonObject = new JSONObject(jsondata);
            } catch(Exception e) {
                Log.e("JSON", e.toString());
            }

            if (jsonObject == null) {

                activity.handler.sendMessage(activity.handler.obtainMessage(99)); //ERROR
                return null;
            }

            // A missing or non-array "data" value also counts as an error and is reported with 99.
            final JSONArray results = jsonObject.optJSONArray("data");

            if (results == null) {

                activity.handler.sendMessage(activity.handler.obtainMessage(99)); //ERROR
                return null;
            }

            for (int i = 0; i < results.length(); i++){

                final JSONObject json = results.optJSONObject(i);

                activity.currentRightItem =  new RightAppItem();

                // Missing keys come back as empty strings from optString, so an entry with no icon
                // gets an empty iconUrl.
                final String app_name = json.optString("app_name");
                final String package_name = json.optString("package_name");
                final String icon_url = json.optString("app_icon");

                // This relies on onPreExecute having stored the trimmed package name before the
                // background work began.
                if (!activity.ownPackageName.equals(package_name)) {

                    activity.currentRightItem.name = app_name;
                    activity.currentRightItem.packageName = package_name;
                    activity.currentRightItem.iconUrl = icon_url;

                    activity.rightApps.add(activity.currentRightItem);
                }
            }

            // Message 1 is sent even when the filtered list is empty, and AppListHandler hides the
            // right icon in that case.
            activity.handler.sendMessage(activity.handler.obtainMessage(1));

        } catch (Exception e){

            // An exception caught here is printed and no message reaches the handler, so the right
            // side is left unchanged.
            e.printStackTrace();
        }

        return null;
    }


    @Override
    protected void onPreExecute() {

        // This runs on the UI thread before doInBackground and sets the package name used by the
        // filter.
        activity.ownPackageName = activity.getApplicationContext().getPackageName().trim();
    }


    @Override
    protected void onPostExecute(String result) {

        onResult(result);
    }



    /**
     * Empty extension point called from onPostExecute. The result passed in is always null.
     */
    protected void onResult(String result){


    }
}
