package com.vn.ralvitia.photocollege;

/**
 * What TouchHandler moves: finds the object under a touch, then reads and changes its transform.
 */
interface TransformTarget {
	/**
	 * Returning null makes TouchHandler ignore the gesture until the next down.
	 */
	Object findTarget(TouchInfo info);

	void updateTarget(Object target, TouchInfo info);

	void applyTarget(Object target, TransformState state);

	boolean moveTarget(Object target, TransformState state, TouchInfo info);
}
