package com.vn.ralvitia.photocollege;

import android.net.Uri;

/**
 * Shared constants.
 */
class Constants {
    // What the camera gets as its output when external storage isn't mounted.
    static final Uri EMPTY_URI = Uri.EMPTY;
}
