/*
 * Asks for confirmation before deleting the gallery item at the position fixed when the listener
 * was built.
 */
package com.vn.ralvitia.photocollege;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener
{
    final WallpaperGalleryActivity activity;

    private final int position;

    DeleteClickListener(WallpaperGalleryActivity activity, int position)
    {
        super();
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view)
    {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("Delete");
        // The dialog cannot be cancelled, so only OK (DeleteConfirmListener with the same
        // position) or Cancel (CancelDeleteListener) closes it.
        builder.setMessage("Would you like to delete?").setCancelable(false).setPositiveButton("OK", new DeleteConfirmListener(this, position)).setNegativeButton("Cancel", new CancelDeleteListener(this));
        AlertDialog alertdialog = builder.create();
        alertdialog.show();
    }
}
