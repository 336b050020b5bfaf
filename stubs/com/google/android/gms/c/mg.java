// Stand-in for the Google Mobile Ads SDK's signals factory (no ad network here).
package com.google.android.gms.c;

import android.content.Context;

class mg {
    // There is no signals service here, so no delegate: nl answers "" and keeps touches queued.
    static jz a(String config, Context context) {
        return null;
    }
}
