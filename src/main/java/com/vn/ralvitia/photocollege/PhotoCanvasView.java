/*
 * Custom view that draws one BitmapSprite and lets a TouchHandler move, scale and rotate it. The
 * handler calls back through TransformTarget: findTarget hit-tests the touch, and applyTarget
 * loads the sprite's center, scale and rotation into a TransformState. moveTarget writes the
 * changed state back into the sprite and redraws. The mode bits 0x1 and 0x2 pick the flags passed
 * into the state and the scaling style used in applyState.
 */
package com.vn.ralvitia.photocollege;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PhotoCanvasView extends View implements TransformTarget
{
	private BitmapSprite sprite;
	/**
	 * Mode 1 leaves bit 0x2 clear, so scaling stays uniform, and passes bit 0x1 as set into the
	 * TransformState.
	 */
	private int mode = 1;
	private TouchHandler touchHandler;
	private int viewWidth;
	private int viewHeight;
	private Context context;

	public PhotoCanvasView(Context context)
	{
		super(context);
		touchHandler = new TouchHandler(this);
	}

	public PhotoCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchHandler = new TouchHandler(this);
		// Only this constructor stores the context, and setBitmap needs it; the other two
		// constructors leave it null.
		this.context = context;
	}

	public PhotoCanvasView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchHandler = new TouchHandler(this);
	}

	public Object findTarget(TouchInfo info) {
		return findSpriteAt(info);
	}

	public void setBitmap(Bitmap bitmap) {
		// A new sprite has center 0,0, so centerOnScreen places it mid-screen, and any earlier
		// move or scale is discarded.
		this.sprite = new BitmapSprite(bitmap);
		this.sprite.centerOnScreen(this.context.getResources());
		invalidate();
	}

	public void updateSprite(BitmapSprite sprite, TouchInfo info)  {
		// The sprite is swapped only on a down event; every other event only triggers a redraw.
		if (info.isDown()) {
			this.sprite = sprite;
		}

		invalidate();
	}

	public void applyTransform(BitmapSprite sprite, TransformState state) {
		// Averaging the scale with itself gives the scale unchanged. For example, 1.5 gives (1.5 +
		// 1.5) / 2 = 1.5.
		state.set(sprite.getCenterX(), sprite.getCenterY(), (this.mode & 0x2) == 0, (sprite.getScale() + sprite.getScale()) / 2.0F, (this.mode & 0x2) != 0, sprite.getScale(), sprite.getScale(), (this.mode & 0x1) != 0, sprite.getRotation());
	}

	public void updateTarget(Object target, TouchInfo info)
	{
		updateSprite((BitmapSprite)target, info);
	}

	public void applyTarget(Object target, TransformState state)
	{
		applyTransform((BitmapSprite)target, state);
	}

	public boolean moveSprite(BitmapSprite sprite, TransformState state, TouchInfo info)
	{
		// Flag 2 is tested against mode to choose between separate and uniform scale.
		// isPositionFixed keeps the current center, so only scale and rotation change.
		boolean applied = sprite.applyState(state, this.mode, 2, info.isPositionFixed());
		if (applied) {
			invalidate();
		}

		return applied;
	}

	public boolean moveTarget(Object target, TransformState state, TouchInfo info)
	{
		return moveSprite((BitmapSprite)target, state, info);
	}

	public BitmapSprite findSpriteAt(TouchInfo info) {
		float x = info.getX();
		float y = info.getY();
		// Touches outside the sprite, or before one is set, select nothing.
		return this.sprite != null && this.sprite.contains(x, y) ? this.sprite : null;
	}

	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (this.sprite != null)
			this.sprite.draw(canvas);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no suggested minimum, an AT_MOST or EXACTLY spec yields its given size.
		this.viewWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		this.viewHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(this.viewWidth, this.viewHeight);
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// Every touch goes to the handler, and its result decides whether the view consumes the
		// event.
		return this.touchHandler.handleTouch(ev);
	}
}
