package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

/**
 * Puts the shown picture in the media store and offers it to other apps as a JPEG.
 */
class ShareClickListener
    implements android.view.View.OnClickListener
{
	final WallpaperGalleryActivity activity;
	private final Bitmap bitmap;

	ShareClickListener(WallpaperGalleryActivity activity, Bitmap bitmap)
	{
		this.activity = activity;
		this.bitmap = bitmap;
	}

	public void onClick(View view)
	{
		// The share needs a content URI, so the bitmap goes into the media store first.
		Uri uri = activity.insertImageToGallery(activity, bitmap);
		// No chooser when the media store took nothing to share.
		if (uri == null)
			return;
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, uri);
		// A chooser is shown every time, so no app becomes the default for sharing.
		activity.startActivity(Intent.createChooser(share, "Share Image"));
	}
}
