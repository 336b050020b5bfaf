package com.vn.ralvitia.photocollege;

import android.content.DialogInterface;

/**
 * Applies the file last written to wallpaperFile as wallpaper, then closes the dialog.
 */
class SetWallpaperDialogListener
    implements android.content.DialogInterface.OnClickListener
{
	final WallpaperGalleryActivity activity;

	SetWallpaperDialogListener(WallpaperGalleryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		activity.applyWallpaper(activity.wallpaperFile);
		dialog.dismiss();
	}


}
