// Stand-in for the Google Mobile Ads SDK's parcel parse error (no ad network here).
package com.google.android.gms.a.b.a;

import android.os.Parcel;

public class c extends RuntimeException {
    public c(String message, Parcel parcel) {
        super(message + " at position " + parcel.dataPosition() + " of " + parcel.dataSize());
    }
}
