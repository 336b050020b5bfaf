package com.vn.ralvitia.photocollege;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener, Runnable {

    final PhotoEditActivity owner;

    ScanCompletedListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Called when the media scanner has indexed the saved file; this may arrive off the UI
        // thread, so the toast is posted to the UI thread.
        owner.runOnUiThread(this);
    }

    public void run() {
        Toast.makeText(owner.getApplicationContext(), "File Scanned", Toast.LENGTH_LONG).show();
    }

}
