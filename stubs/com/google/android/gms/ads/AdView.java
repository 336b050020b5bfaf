// Stand-in for the Google Mobile Ads SDK's banner (no ad network here): an empty frame that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the SDK, which fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
