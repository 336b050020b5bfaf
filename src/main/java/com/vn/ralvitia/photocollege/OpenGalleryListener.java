/*
 * Opens WallpaperGalleryActivity above the main screen. Unlike the result-screen listeners, it
 * neither finishes the activity nor adds flags.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.view.View;

class OpenGalleryListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	OpenGalleryListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		Intent goGallery = new Intent(activity.getApplicationContext(), WallpaperGalleryActivity.class);
		activity.startActivity(goGallery);
	}
}
