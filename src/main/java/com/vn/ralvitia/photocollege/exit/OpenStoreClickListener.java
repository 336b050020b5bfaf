/*
 * Opens the given URL with an ACTION_VIEW intent and then closes RateAppDialog's current dialog,
 * whether or not the launch worked.
 */
package com.vn.ralvitia.photocollege.exit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenStoreClickListener implements View.OnClickListener {

    private final String url;
    private final Context context;

    OpenStoreClickListener(String url, Context context) {

        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        Uri uri = Uri.parse(url);

        Intent i = new Intent(Intent.ACTION_VIEW, uri);

        try {

            // When no installed app can handle the URI, the exception is only printed, and the
            // dialog below is still dismissed.
            context.startActivity(i);

        } catch (ActivityNotFoundException e) {

            e.printStackTrace();
        }

        RateAppDialog.dialog.dismiss();
    }
}
