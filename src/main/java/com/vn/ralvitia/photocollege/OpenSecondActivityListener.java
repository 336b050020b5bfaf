/*
 * Click handler that opens FramePickerActivity for a result, so the owner's onActivityResult
 * receives its answer under request code 11.
 */
package com.vn.ralvitia.photocollege;

import android.content.Intent;
import android.view.View;

class OpenSecondActivityListener implements View.OnClickListener {

    final PhotoEditActivity owner;

    OpenSecondActivityListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.startActivityForResult(new Intent(owner.getApplicationContext(),
                FramePickerActivity.class), 11);
    }

}
