package com.vn.ralvitia.photocollege;

import android.view.View;

/**
 * Offers the right promo app; appNameFour and appNameFive must have been set by message 1 first.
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
		String name = activity.appNameFour.trim();
		String pkgName = activity.appNameFive.trim();
		activity.showPlayStoreDialog(name, pkgName);
	}
}
