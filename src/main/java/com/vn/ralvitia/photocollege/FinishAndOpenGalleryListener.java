/*
 * Closes the result screen and opens the wallpaper gallery.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.view.View;

class FinishAndOpenGalleryListener
    implements android.view.View.OnClickListener
{
	final ResultActivity activity;

	FinishAndOpenGalleryListener(ResultActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
		Intent intent = new Intent(activity.getApplicationContext(), WallpaperGalleryActivity.class);
		// CLEAR_TOP means that if a gallery activity is already in the task, the activities above
		// it are cleared instead of a new copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
