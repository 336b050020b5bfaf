package com.vn.ralvitia.photocollege;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Scales a bitmap to the wallpaper size the launcher asks for.
 */
class BitmapScaler
{
	static Point size(int width, int height)
	{
		return new Point(width, height);
	}

	static Bitmap scale(Point size, Bitmap bitmap)
	{
		// Stretches to size exactly, whatever the bitmap's proportions; true turns on filtering
		// while scaling.
		return Bitmap.createScaledBitmap(bitmap, size.x, size.y, true);
	}
}
