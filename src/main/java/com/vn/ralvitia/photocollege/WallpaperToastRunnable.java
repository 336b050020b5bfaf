package com.vn.ralvitia.photocollege;

import android.widget.Toast;

/**
 * Posted to show a short confirmation toast; 0 is the short duration.
 */
class WallpaperToastRunnable
    implements Runnable
{
	final WallpaperGalleryActivity activity;

	WallpaperToastRunnable(WallpaperGalleryActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		Toast.makeText(activity, "Set as a Wallpaper", 0).show();
	}
}
