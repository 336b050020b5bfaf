// Stand-in for the Google Mobile Ads SDK's parcel reader (no ad network here), for the format d writes.
package com.google.android.gms.a.b.a;

import android.os.Parcel;

public class b {
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    public static int a(int header) {
        return header & 0xFFFF;
    }

    // Reads an object's header and returns the position just past its data.
    public static int b(Parcel parcel) {
        int header = a(parcel);
        return parcel.dataPosition() + (header >>> 16);
    }

    public static void b(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + (header >>> 16));
    }

    public static int d(Parcel parcel, int header) {
        return parcel.readInt();
    }

    public static boolean c(Parcel parcel, int header) {
        return parcel.readInt() != 0;
    }
}
