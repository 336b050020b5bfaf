package com.vn.ralvitia.photocollege;

import android.view.MotionEvent;

/**
 * One touch event as the target sees it: the finger, or the midpoint of the first two fingers.
 */
class TouchInfo {
	float x;
	float y;
	// Offset from the first finger to the second; 0 with one finger.
	float dx;
	float dy;
	int count;
	boolean down;

	void set(MotionEvent event) {
		int action = event.getActionMasked();
		// A lifting finger is still in its own event, so it is left out.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		// Reset on every event, so a lifted finger drops out of count and the offset.
		count = 0;
		dx = 0.0F;
		dy = 0.0F;
		// Only the first two fingers still down are counted; a third finger is ignored.
		for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
			if (i == lifted)
				continue;
			if (count == 0) {
				x = event.getX(i);
				y = event.getY(i);
			} else {
				dx = event.getX(i) - x;
				dy = event.getY(i) - y;
				// Moves x and y to the midpoint: fingers at (0,0) and (40,20) give (20,10), with
				// dx 40 and dy 20.
				x += dx / 2.0F;
				y += dy / 2.0F;
			}
			count++;
		}
		// False only when the last finger lifts or the gesture is cancelled; a POINTER_UP still
		// counts as down.
		down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean isDown() {
		return down;
	}

	public boolean isPositionFixed() {
		return count == 2;
	}
}
