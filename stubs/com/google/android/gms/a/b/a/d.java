// Stand-in for the Google Mobile Ads SDK's parcel writer (no ad network here), in a format of its own:
// each object and field starts with an int header holding an id (low 16 bits) and the length that follows (high 16 bits).
package com.google.android.gms.a.b.a;

import android.os.Parcel;

public class d {
    // Starts an object with a header to be filled in by a(Parcel, int); returns where it is.
    public static int a(Parcel parcel) {
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        return start;
    }

    public static void a(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 4 << 16);
        parcel.writeInt(value);
    }

    public static void a(Parcel parcel, int id, boolean value) {
        a(parcel, id, value ? 1 : 0);
    }

    // Closes the object begun at start by writing its length into its header.
    public static void a(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt((end - start - 4) << 16);
        parcel.setDataPosition(end);
    }
}
