package com.vn.ralvitia.photocollege;

import android.view.MotionEvent;

/**
 * Drags the target under the finger; two fingers scale it by their distance and turn it by their
 * angle. Each gesture works from the state the target had when it (re)started.
 */
class TouchHandler {
	private final TransformTarget target;
	private final TouchInfo info = new TouchInfo();
	private final TransformState startState = new TransformState();
	private final TransformState state = new TransformState();
	/**
	 * Null while no gesture holds a target; start and move then do nothing.
	 */
	private Object dragged;
	private float startX;
	private float startY;
	private float startDistance;
	private float startAngle;

	TouchHandler(TransformTarget target) {
		this.target = target;
	}

	boolean handleTouch(MotionEvent event) {
		info.set(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch outside the target finds nothing, and then nothing moves.
			dragged = target.findTarget(info);
			if (dragged != null)
				target.updateTarget(dragged, info);
			// Runs after updateTarget, so the base state is read after the target has reacted to
			// the touch.
			start();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// Another finger count: carry on from where the target is now.
			start();
			break;
		case MotionEvent.ACTION_MOVE:
			move();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragged = null;
			// The target gets null so it can let go; info.down is false for these actions.
			target.updateTarget(null, info);
			break;
		}
		return true;
	}

	private void start() {
		if (dragged == null)
			return;
		target.applyTarget(dragged, startState);
		startX = info.x;
		startY = info.y;
		// With one finger dx and dy are 0, so startDistance is 0. Scaling only runs with two
		// fingers, and the second finger's down restarts from here first.
		startDistance = (float) Math.hypot(info.dx, info.dy);
		startAngle = (float) Math.atan2(info.dy, info.dx);
	}

	private void move() {
		if (dragged == null)
			return;
		float scale = startState.scale;
		float angle = startState.angle;
		// Scale and angle change only with two fingers. For example, fingers 100 apart at the
		// start and 150 apart now give 1.5 times the start scale.
		if (info.count == 2) {
			if (startState.updateScale)
				scale *= (float) Math.hypot(info.dx, info.dy) / startDistance;
			if (startState.updateAngle)
				angle += (float) Math.atan2(info.dy, info.dx) - startAngle;
		}
		// The centre follows the touch point's travel since the last start: centre (50,50), start
		// (10,10) and now (30,15) give (70,55).
		state.set(startState.centerX + info.x - startX, startState.centerY + info.y - startY, startState.updateScale, scale, startState.updateScaleXY, startState.scaleX, startState.scaleY, startState.updateAngle, angle);
		target.moveTarget(dragged, state, info);
	}
}
