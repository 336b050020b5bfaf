// Stand-in for the Google Mobile Ads SDK's signals interface (no ad network here).
package com.google.android.gms.c;

import android.content.Context;
import android.view.MotionEvent;

interface jz {
    String a(Context context);

    String a(Context context, String value);

    void a(int x, int y, int action);

    void a(MotionEvent event);
}
