// Stand-in for a Google Mobile Ads SDK internal annotation (no ad network here): a plain marker.
package com.google.android.gms.c;

@interface hj {
}
