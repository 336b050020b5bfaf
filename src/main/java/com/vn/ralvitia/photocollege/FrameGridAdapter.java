/*
 * Feeds the frame grid. Count, item and view all index the static FramePickerActivity.frames
 * array, so the grid follows that array's order and length.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One picture per entry of FramePickerActivity.frames, in the same order.
 */
class FrameGridAdapter extends BaseAdapter {

	final FramePickerActivity activity;

	FrameGridAdapter(FramePickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return FramePickerActivity.frames.length;
	}

	@Override
	public Object getItem(int position) {
		return FramePickerActivity.frames[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since the frames array has no other key.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled view is reused as the ImageView; only a null one gets a new view.
		ImageView imageView = view != null ? (ImageView) view : new ImageView(activity);
		// Keeps the frame's proportions at the column's width.
		imageView.setAdjustViewBounds(true);
		imageView.setImageResource(FramePickerActivity.frames[position]);
		return imageView;
	}
}
