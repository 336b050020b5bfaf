/*
 * Holds one package name per instance. The activity's storeDialog is the dialog it closes, so that
 * field must be set before a click arrives.
 */
package com.vn.ralvitia.photocollege;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vn.ralvitia.photocollege.exit.AppConfig;

/**
 * Opens the chosen app's Play Store page, then closes the confirm dialog.
 */
class PlayStoreOpenListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;
	private final String packageName;

	PlayStoreOpenListener(MainActivity activity, String packageName)
	{
		this.activity = activity;
		this.packageName = packageName;
	}

	public void onClick(View view)
	{
		// The link is AppConfig.playStoreUrlPrefix followed by the package, e.g. the prefix plus
		// com.left.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStoreUrlPrefix + packageName));
		try
		{
			activity.startActivity(intent);
		}
		catch(ActivityNotFoundException e)
		{
			e.printStackTrace();
		}
		// Runs after the catch too, so the dialog closes even when no app can handle the link.
		activity.storeDialog.dismiss();
	}
}
