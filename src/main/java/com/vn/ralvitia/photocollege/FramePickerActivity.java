package com.vn.ralvitia.photocollege;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * Grid of the frames; a tap hands the chosen one back to the editor.
 */
public class FramePickerActivity extends Activity {
	/**
	 * FrameGridAdapter indexes this by grid position, so the order here is the order in the grid.
	 */
	static int[] frames = { R.drawable.v1, R.drawable.v2, R.drawable.v3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frames);
		GridView framesGrid = findViewById(R.id.framesGrid);
		framesGrid.setAdapter(new FrameGridAdapter(this));
		framesGrid.setOnItemClickListener(new FrameSelectListener(this));
	}
}
