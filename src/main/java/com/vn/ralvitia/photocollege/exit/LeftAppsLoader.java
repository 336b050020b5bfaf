/*
 * Fetches the left promo list in the background and refills the activity's shared leftApps list.
 * onPreExecute runs first on the UI thread and records the app's own package name. doInBackground
 * then fetches and parses JSON of the form {"data":[{"app_name","package_name","app_icon"}]},
 * skipping entries for this app. The outcome is sent to the activity's handler: message 0 on
 * success, 99 when the JSON or its data array is missing. onPostExecute passes the always-null
 * result to the empty onResult hook.
 */
package com.vn.ralvitia.photocollege.exit;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeftAppsLoader extends AsyncTask<String, Void, String> {

    final ExitListActivity activity;

    public LeftAppsLoader(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public String doInBackground(String... paras) {

        return loadLeftApps(paras);
    }

    /* This loads left apps from the server, parses and add them to the array list
	   variable. */
    public String loadLeftApps(String... paras){


        try{

            // The list is cleared before fetching, so any failure after this point leaves it empty
            // rather than stale.
            activity.leftApps.clear();

            final JsonFetcher fetcher = new JsonFetcher(ExitListActivity.leftUrl);
            fetcher.setMode(0);
            final String jsondata = fetcher.fetch();

            JSONObject jsonObject = null;

            // A body that fails to parse is logged here and leaves jsonObject null, which leads to
            // the error message below.
            try {
                jsonObject = new JSONObject(jsondata);
            } catch(Exception e) {
                Log.e("JSON", e.toString());
            }

            if (jsonObject == null) {

                activity.handler.sendMessage(activity.handler.obtainMessage(99)); //ERROR
                return null;
            }

            // optJSONArray returns null when "data" is absent or is not an array, and both cases
            // are reported as error 99.
            final JSONArray results = jsonObject.optJSONArray("data");

            if (results == null) {

                activity.handler.sendMessage(activity.handler.obtainMessage(99)); //ERROR
                return null;
            }

            for (int i = 0; i < results.length(); i++){

                final JSONObject json = results.optJSONObject(i);

                activity.currentLeftItem =  new LeftAppItem();

                // optString returns an empty string for a missing key, so an entry without
                // "app_icon" ends up with an empty iconUrl, which AppListHandler hides.
                final String app_name = json.optString("app_name");
                final String package_name = json.optString("package_name");
                final String icon_url = json.optString("app_icon");

                // ownPackageName was set in onPreExecute, which runs before this, so the running
                // app never appears in its own list.
                if (!activity.ownPackageName.equals(package_name)) {

                    activity.currentLeftItem.name = app_name;
                    activity.currentLeftItem.packageName = package_name;
                    activity.currentLeftItem.iconUrl = icon_url;

                    activity.leftApps.add(activity.currentLeftItem);
                }
            }

            // Success is reported even when every entry was filtered out, and AppListHandler deals
            // with the empty list.
            activity.handler.sendMessage(activity.handler.obtainMessage(0));

        } catch (Exception e){

            // Other exceptions are only printed, and no message is sent to the handler in that
            // case.
            e.printStackTrace();
        }

        return null;
    }


    @Override
    protected void onPreExecute() {

        activity.ownPackageName = activity.getApplicationContext().getPackageName().trim();
    }


    @Override
    protected void onPostExecute(String result) {

        onResult(result);
    }



    /**
     * Empty hook that subclasses can override to react after loading ends. It always receives
     * null.
     */
    protected void onResult(String result){


    }
}
