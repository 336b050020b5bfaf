package com.vn.ralvitia.photocollege;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final PhotoEditActivity owner;

    ScanCompletedListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Called when the media scanner has indexed the saved file; this may arrive off the UI
        // thread.
        Toast.makeText(owner.getApplicationContext(), "File Scanned", Toast.LENGTH_LONG).show();
    }

}
