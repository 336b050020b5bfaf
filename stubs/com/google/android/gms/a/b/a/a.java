// Stand-in for the Google Mobile Ads SDK's safe-parcelable type (no ad network here).
package com.google.android.gms.a.b.a;

import android.os.Parcelable;

public interface a extends Parcelable {
}
