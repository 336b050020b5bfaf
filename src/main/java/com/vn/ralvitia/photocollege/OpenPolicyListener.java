/*
 * Opens ADPolicyActivity from the main screen. The activity starts it, so the screen joins that
 * activity's task.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.view.View;

import com.vn.ralvitia.photocollege.exit.ADPolicyActivity;

class OpenPolicyListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	OpenPolicyListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(activity.getApplicationContext(), ADPolicyActivity.class);
		activity.startActivity(intent);
	}


}
