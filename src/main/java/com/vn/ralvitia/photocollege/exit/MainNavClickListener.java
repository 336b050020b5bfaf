/*
 * Returns to MainActivity from the exit screen, finishing this activity so back does not return to
 * it, and slides the screens sideways.
 */
package com.vn.ralvitia.photocollege.exit;

import android.content.Intent;
import android.view.View;

import com.vn.ralvitia.photocollege.MainActivity;
import com.vn.ralvitia.photocollege.R;

class MainNavClickListener implements View.OnClickListener {

    final ExitListActivity activity;

    MainNavClickListener(ExitListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

        activity.finish();

        // This is called right after startActivity and finish so the slide animation replaces the
        // default transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
