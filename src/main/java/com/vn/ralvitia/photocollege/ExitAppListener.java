/*
 * Click handler that opens RateAppDialog's rate dialog for the main activity; onClick does nothing
 * else.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;

import com.vn.ralvitia.photocollege.exit.RateAppDialog;

class ExitAppListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	ExitAppListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		RateAppDialog.showRateAppDialog(activity);
	}
}
