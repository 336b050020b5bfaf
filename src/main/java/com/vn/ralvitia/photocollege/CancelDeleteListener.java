/*
 * Cancel-button handler of the delete prompt; it only dismisses the dialog, so the file is kept.
 */
package com.vn.ralvitia.photocollege;

import android.content.DialogInterface;

class CancelDeleteListener
    implements android.content.DialogInterface.OnClickListener
{
	final DeleteClickListener parent;

	CancelDeleteListener(DeleteClickListener delClick) {
		parent = delClick;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}


}
