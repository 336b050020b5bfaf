/*
 * Closes the result screen and returns to MainActivity.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.view.View;

class OpenMainListener
    implements android.view.View.OnClickListener
{
	final ResultActivity activity;

	OpenMainListener(ResultActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
		Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
		// CLEAR_TOP drops the activities above an existing MainActivity instead of opening a
		// second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
