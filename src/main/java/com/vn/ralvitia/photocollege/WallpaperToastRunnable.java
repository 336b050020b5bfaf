/*
 * Shows the "Set as a Wallpaper" toast on the gallery activity. It must run on a thread with a
 * Looper, such as the main thread, because it creates a Toast.
 */
package com.vn.ralvitia.photocollege;

import android.widget.Toast;

/**
 * Posted to show a short confirmation toast.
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
		Toast.makeText(activity, "Set as a Wallpaper", Toast.LENGTH_SHORT).show();
	}
}
