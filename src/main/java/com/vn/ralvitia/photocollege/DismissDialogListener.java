/*
 * Dialog button handler that closes the pressed dialog; onClick does not touch the stored
 * activity.
 */
package com.vn.ralvitia.photocollege;

import android.content.DialogInterface;

class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{
	final WallpaperGalleryActivity activity;

	DismissDialogListener(WallpaperGalleryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}


}
