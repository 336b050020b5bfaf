/*
 * Dismisses the activity's storeDialog; that field must already hold a dialog when the click
 * arrives.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;

/**
 * Closes the Play Store confirm dialog.
 */
class CloseDialogListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	CloseDialogListener(MainActivity mainactivity)
	{
		activity = mainactivity;
	}

	public void onClick(View view)
	{
		activity.storeDialog.dismiss();
	}
}
