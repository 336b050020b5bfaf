// Stand-in for a Google Mobile Ads SDK internal type (no ad network here): only a field type of nh.
package com.google.android.gms.c;

class jy {
}
