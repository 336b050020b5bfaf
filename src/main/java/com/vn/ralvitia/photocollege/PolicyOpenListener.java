/*
 * A click listener that opens ADPolicyActivity from MainActivity with a slide transition.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.view.View;

import com.vn.ralvitia.photocollege.exit.ADPolicyActivity;

class PolicyOpenListener implements View.OnClickListener {
    final MainActivity activity;
    
    PolicyOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(activity, ADPolicyActivity.class);
		activity.startActivity(intent);
		// Must follow startActivity so the animations apply to that transition.
		activity.overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
    	
    }
}
