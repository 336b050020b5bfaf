/*
 * Click handler that on its first use copies MainActivity.selectedBitmap into the owner and starts
 * LoadImagesTask, then toggles effectScroll between VISIBLE and GONE.
 */
package com.vn.ralvitia.photocollege;

import android.view.View;

class ToggleSlideListener implements View.OnClickListener {

    final PhotoEditActivity owner;

    ToggleSlideListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {

        if (owner.previewsPending) {
            owner.sourceBitmap = MainActivity.selectedBitmap;
            // Cleared before the task starts, so later clicks only toggle the visibility and never
            // start a second task.
            owner.previewsPending = false;
            new LoadImagesTask(owner).execute();
        }
        if (owner.effectScroll.getVisibility() == View.VISIBLE) {
            owner.effectScroll.setVisibility(View.GONE);
        } else {
            owner.effectScroll.setVisibility(View.VISIBLE);
        }
    }

}
