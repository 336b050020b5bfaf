// Stand-in for the Google Mobile Ads SDK's logger (no ad network here).
package com.google.android.gms.c;

import android.util.Log;

class le {
    static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
