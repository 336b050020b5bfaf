// Stand-in for the Google Mobile Ads SDK's ad container view (no ad network here): a plain view.
package com.google.android.gms.c;

import android.content.Context;
import android.view.View;

class ng extends View {

    ng(Context context) {
        super(context);
    }
}
