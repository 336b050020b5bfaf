// Stand-in for the Google Mobile Ads SDK's ad config (no ad network here).
package com.google.android.gms.c;

class lf {
    // Handed to mg.a when the signals delegate is built.
    String b;
}
