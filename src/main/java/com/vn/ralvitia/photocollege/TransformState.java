/*
 * Plain holder that TouchHandler fills twice per gesture: once from the target when the gesture
 * starts, and once per move with the centre shifted by the finger and scale or angle changed only
 * where the matching update flag is set.
 */
package com.vn.ralvitia.photocollege;

/**
 * A target's centre, scale and rotation in radians, and which of them a gesture may change.
 */
class TransformState {
	float centerX;
	float centerY;
	boolean updateScale;
	float scale;
	boolean updateScaleXY;
	/**
	 * scaleX and scaleY are carried through moves unchanged; no gesture step alters them.
	 */
	float scaleX;
	float scaleY;
	boolean updateAngle;
	float angle;

	void set(float centerX, float centerY, boolean updateScale, float scale, boolean updateScaleXY, float scaleX, float scaleY, boolean updateAngle, float angle) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.updateScale = updateScale;
		this.scale = scale;
		this.updateScaleXY = updateScaleXY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.updateAngle = updateAngle;
		this.angle = angle;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScale() {
		return scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return angle;
	}
}
