/*
 * Parcelable value holding a version code a and two flags b and c. The public constructor fixes
 * the version at 1, while nn uses the package-private one to restore whatever version it read.
 * Writing is handed to nn.a.
 */
package com.google.android.gms.c;

import android.os.Parcel;

@hj
public final class nm implements com.google.android.gms.a.b.a.a {
    public static final nn CREATOR = new nn();
    public final int a;
    public final boolean b;
    public final boolean c;

    nm(int versionCode, boolean firstFlag, boolean secondFlag) {
        this.a = versionCode;
        this.b = firstFlag;
        this.c = secondFlag;
    }

    public nm(boolean firstFlag, boolean secondFlag) {
        this.a = 1;
        this.b = firstFlag;
        this.c = secondFlag;
    }

    /**
     * No special contents are flagged, so this always returns 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        nn.a(this, parcel, flags);
    }
}
