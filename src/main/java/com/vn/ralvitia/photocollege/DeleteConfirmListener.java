/*
 * Deletes the chosen image file, then relaunches the gallery with its own intent so the grid is
 * rebuilt from disk.
 */
package com.vn.ralvitia.photocollege;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class DeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
	private final int position;
	final DeleteClickListener parent;

	DeleteConfirmListener(DeleteClickListener delClick, int position) {
		parent = delClick;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// position must index filePaths. The result of delete is ignored, so a failed delete still
		// refreshes and restarts the screen.
		File file = new File(parent.activity.filePaths[position]);
		file.delete();
		parent.activity.galleryAdapter.notifyDataSetChanged();
		parent.activity.gridView.setAdapter(parent.activity.galleryAdapter);
		Intent intent = parent.activity.getIntent();
		parent.activity.finish();
		parent.activity.startActivity(intent);
	}


}
