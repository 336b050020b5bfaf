package com.vn.ralvitia.photocollege;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Scales the bitmap to the current display size and writes it as a JPEG into the wallpaper folder,
 * recording the file in activity.wallpaperFile.
 */
class SaveImageClickListener
    implements android.view.View.OnClickListener
{
	final WallpaperGalleryActivity activity;
	private final Bitmap bitmap;

	SaveImageClickListener(WallpaperGalleryActivity activity, Bitmap bitmap)
	{
		this.activity = activity;
		this.bitmap = bitmap;
	}

	public void onClick(View view)
	{
		activity.confirmSetWallpaper();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		Random random;
		String wallpaperFilename;
		int screenHeight = displaymetrics.heightPixels;
		int screenWidth = displaymetrics.widthPixels;
		// Stretches to exact screen pixels without keeping aspect ratio.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
		activity.pendingPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + activity.getString(R.string.foldername);
		activity.wallpaperFolder.mkdirs();
		random = new Random();
		// Name is Image-0 to Image-9999, so a repeat name replaces the earlier file, which is
		// deleted below first.
		wallpaperFilename = "Image-" + random.nextInt(10000) + ".jpg";
		activity.wallpaperFile = new File(activity.wallpaperFolder, wallpaperFilename);
		if(activity.wallpaperFile.exists())
			activity.wallpaperFile.delete();
		try (FileOutputStream fos = new FileOutputStream(activity.wallpaperFile))
		{
			// Quality 90 on a 0 to 100 scale.
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			fos.close();
			// The manager is only fetched when the write succeeded; on failure the stack trace is
			// printed, the stream is closed and the file may be partial.
			activity.wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
