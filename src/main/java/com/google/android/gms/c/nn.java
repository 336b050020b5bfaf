/*
 * Writes and reads nm as numbered fields: 1 holds the version code and 2 and 3 hold the two flags.
 * Writing opens a header, writes the three fields and passes the header back to close it. Reading
 * loops until the parcel position reaches end and dispatches on the id taken from each field
 * header. Ids other than 1 to 3 go to b.b(parcel, field), so unknown fields do not stop the read.
 * The createFromParcel and newArray methods simply call a.
 */
package com.google.android.gms.c;

import android.os.Parcel;
import android.os.Parcelable;

public class nn implements Parcelable.Creator {

    static void a(nm settingsParcel, Parcel parcel, int flags) {
        int header = com.google.android.gms.a.b.a.d.a(parcel);
        com.google.android.gms.a.b.a.d.a(parcel, 1, settingsParcel.a);
        com.google.android.gms.a.b.a.d.a(parcel, 2, settingsParcel.b);
        com.google.android.gms.a.b.a.d.a(parcel, 3, settingsParcel.c);
        com.google.android.gms.a.b.a.d.a(parcel, header);
    }

    public nm a(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: version 0 and both flags false.
        boolean secondFlag = false;
        int end = com.google.android.gms.a.b.a.b.b(parcel);
        boolean firstFlag = false;
        int versionCode = 0;

        while(parcel.dataPosition() < end) {
            int field = com.google.android.gms.a.b.a.b.a(parcel);
            switch(com.google.android.gms.a.b.a.b.a(field)) {
                case 1:
                    versionCode = com.google.android.gms.a.b.a.b.d(parcel, field);
                    break;
                case 2:
                    firstFlag = com.google.android.gms.a.b.a.b.c(parcel, field);
                    break;
                case 3:
                    secondFlag = com.google.android.gms.a.b.a.b.c(parcel, field);
                    break;
                default:
                    com.google.android.gms.a.b.a.b.b(parcel, field);
            }
        }

        // The loop stops once the position is at or past end, so a mismatch here means a field
        // read went past end, and a c is thrown with end in its message.
        if(parcel.dataPosition() != end) {
            throw new com.google.android.gms.a.b.a.c("Overread allowed size end=" + end, parcel);
        } else {
            return new nm(versionCode, firstFlag, secondFlag);
        }
    }

    /**
     * Returns an array of the given size with every slot null.
     */
    public nm[] a(int size) {
        return new nm[size];
    }

    public Object createFromParcel(Parcel parcel) {
        return this.a(parcel);
    }

    public Object[] newArray(int size) {
        return this.a(size);
    }
}
