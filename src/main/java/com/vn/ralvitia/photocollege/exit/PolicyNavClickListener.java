/*
 * Opens ADPolicyActivity on top of the exit screen with a slide transition. The exit screen is not
 * finished, so pressing back returns to it.
 */
package com.vn.ralvitia.photocollege.exit;

import android.content.Intent;
import android.view.View;

import com.vn.ralvitia.photocollege.R;

class PolicyNavClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    PolicyNavClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, ADPolicyActivity.class);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
