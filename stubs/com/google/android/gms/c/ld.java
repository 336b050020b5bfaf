// Stand-in for the Google Mobile Ads SDK's thread check (no ad network here).
package com.google.android.gms.c;

class ld {
    // False: nl builds its delegate on the calling thread.
    static boolean b() {
        return false;
    }
}
