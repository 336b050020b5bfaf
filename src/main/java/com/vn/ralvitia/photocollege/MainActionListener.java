/*
 * Click handler that starts picking an image through MainActivity.pickImageFromGallery.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;

class MainActionListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	MainActionListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.pickImageFromGallery();
	}


}
