/*
 * Holds one bitmap with a center, scale and rotation, and keeps its on-screen bounds in step with
 * them. Every change of position or size goes through setTransform, which recomputes left, top,
 * right and bottom from the center and the bitmap's half-size. draw and contains read only those
 * bounds. centerOnScreen reads the display size first, and applyState copies a TransformState into
 * the sprite. A bitmap must be set before either, because setTransform reads its width and height.
 */
package com.vn.ralvitia.photocollege;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class BitmapSprite {
	private float centerX = 0.0F;
	private float centerY = 0.0F;
	/**
	 * Bounds in screen pixels, written only by setTransform; draw uses them as the destination
	 * rectangle and contains hit-tests against them.
	 */
	private float left;
	private float right;
	private float top;
	private float bottom;
	private float scale = 1.0F;
	private float rotation = 0.0F;
	private int screenWidth;
	private int screenHeight;
	private Bitmap bitmap;

	public BitmapSprite() {
	}

	public BitmapSprite(Bitmap bitmap) {
		this();
		setBitmap(bitmap);
	}

	private boolean setTransform(float cx, float cy, float sx, float sy, float rotation) {
		// Integer division runs before scaling. For example, width 101 and sx 2 give 50 * 2 = 100,
		// so the bounds span 200 pixels, not 202. Only sx is stored as scale; sy affects just the
		// vertical bounds.
		float halfWidth = (this.bitmap.getWidth() / 2) * sx;
		float halfHeight = (this.bitmap.getHeight() / 2) * sy;

		this.centerX = cx;
		this.centerY = cy;

		this.scale = sx;
		this.rotation = rotation;

		this.left = cx - halfWidth;
		this.top = cy - halfHeight;

		this.right = cx + halfWidth;
		this.bottom = cy + halfHeight;

		return true;
	}

	private void updateScreenSize(Resources resources) {
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();

		// Orientation picks which side is the width. With metrics of 1080 x 1920 in landscape,
		// width becomes 1920 and height 1080; in portrait it is the reverse.
		this.screenWidth = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) : Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
		this.screenHeight = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) : Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	public float getCenterX() {
		return this.centerX;
	}

	public void centerOnScreen(Resources resources) {
		updateScreenSize(resources);

		// A center coordinate of exactly 0 counts as unset, so a sprite placed at x = 0 is moved
		// to mid-screen here.
		float defCx = this.centerX == 0.0F ? 0.5F * this.screenWidth : this.centerX;
		float defCy = this.centerY == 0.0F ? 0.5F * this.screenHeight : this.centerY;

		setTransform(defCx, defCy, this.scale, this.scale, this.rotation);
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void draw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		// After setTransform this equals centerX and centerY, so rotation pivots on the sprite's
		// center.
		float cX = (this.right + this.left) / 2.0F;
		float cY = (this.bottom + this.top) / 2.0F;

		canvas.save();
		canvas.translate(cX, cY);
		// rotation is kept in radians, the canvas expects degrees
		canvas.rotate(this.rotation * 180.0F / 3.1415927F);
		canvas.translate(-cX, -cY);

		if (this.bitmap != null) {
			Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			// The bounds are truncated to ints, so sub-pixel positions snap toward zero.
			Rect dst = new Rect((int) left, (int) top, (int) right, (int) bottom);
			canvas.drawBitmap(bitmap, src, dst, null);
		}
		canvas.restore();
	}

	public boolean contains(float x, float y) {
		// This tests the unrotated rectangle, so on a rotated sprite the corners that show outside
		// it do not count as hits.
		return (x >= this.left) && (x <= this.right) && (y >= this.top) && (y <= this.bottom);
	}

	public boolean applyState(TransformState state, int flags, int flag, boolean force) {
		float cx = state.getCenterX();
		float cy = state.getCenterY();
		// With force set, the state's center is ignored and the sprite keeps its current center;
		// only scale and rotation change.
		if (force) {
			cx = this.centerX;
			cy = this.centerY;
		}
		// If the flag bit is set in flags, X and Y scale separately; otherwise both take the
		// uniform scale. For example, flags 1 with flag 2 gives uniform scale.
		float scaleX = (flags & flag) != 0 ? state.getScaleX() : state.getScale();
		float scaleY = (flags & flag) != 0 ? state.getScaleY() : state.getScale();
		return setTransform(cx, cy, scaleX, scaleY, state.getRotation());
	}

	public float getCenterY() {
		return this.centerY;
	}

	public float getScale() {
		return this.scale;
	}

	public float getRotation() {
		return this.rotation;
	}
}
