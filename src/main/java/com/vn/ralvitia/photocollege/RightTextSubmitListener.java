package com.vn.ralvitia.photocollege;

import android.view.View;

/**
 * Offers the right promo app; rightAppName and rightPackageName must have been set by message 1
 * first.
 */
class RightTextSubmitListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	RightTextSubmitListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		String name = activity.rightAppName.trim();
		String pkgName = activity.rightPackageName.trim();
		activity.showPlayStoreDialog(name, pkgName);
	}
}
