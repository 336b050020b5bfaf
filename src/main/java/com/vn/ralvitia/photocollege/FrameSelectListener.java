/*
 * Item-click handler of the frame picker. It returns the tapped entry of
 * FramePickerActivity.frames as the "frame" extra and closes the picker.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FrameSelectListener
    implements android.widget.AdapterView.OnItemClickListener
{
	final FramePickerActivity activity;

	FrameSelectListener(FramePickerActivity framepickeractivity)
	{
		activity = framepickeractivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		Intent intent = new Intent();
		// The position must be a valid index into FramePickerActivity.frames.
		intent.putExtra("frame", FramePickerActivity.frames[position]);
		// The caller receives result code 11, not RESULT_OK, so its check must compare against 11.
		activity.setResult(11, intent);
		activity.finish();
	}
}
