package com.vn.ralvitia.photocollege;

import android.view.View;

/**
 * Offers the left promo app; leftAppName and leftPackageName must have been set by message 0
 * first.
 */
class LeftTextSubmitListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	LeftTextSubmitListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		String name = activity.leftAppName.trim();
		String pkgName = activity.leftPackageName.trim();
		activity.showPlayStoreDialog(name, pkgName);
	}
}
