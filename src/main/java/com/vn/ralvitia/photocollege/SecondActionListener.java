/*
 * Click handler that starts camera capture through MainActivity.captureImageFromCamera.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;

class SecondActionListener
    implements android.view.View.OnClickListener
{
	final MainActivity activity;

	SecondActionListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.captureImageFromCamera();
	}


}
