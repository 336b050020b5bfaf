// Stand-in for the Google Mobile Ads SDK's ad size (no ad network here).
package com.google.android.gms.c;

class au {
    // Set when no container view is wanted; g_2 and d are the minimum width and height.
    boolean e;
    int g_2;
    int d;
}
