/*
 * Holds the objects and settings built around one nh, chosen by an au size, a unit id string, a
 * Context and an lf. When adSize.e is false the constructor creates an ng with the size's minimum
 * width and height, starting invisible. It also wraps a new nl around this object inside mk.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.List;

@hj
class nh {
    public ay f;
    public kh g;
    public kh h;
    public jx j;
    public jy k;
    public ka l;
    public bh m;
    public go n;
    public gg o;
    public gz p;
    public hc q;
    public cb r;
    public cc s;
    public List t;
    public gb u;
    public kf v;
    public View w;
    public int x;
    public boolean y;
    public final ng a;
    public au i;
    public final String b;
    public final Context c;
    public final lf e;
    public final mk d;

    public nh(Context context, au adSize, String adUnitId, lf adConfig) {
        this.v = null;
        this.w = null;
        this.x = 0;
        this.y = false;
        // When adSize.e is true, a stays null, so any code using a must handle null.
        if(adSize.e) {
            this.a = null;
        }else {
            this.a = new ng(context);
            this.a.setMinimumWidth(adSize.g_2);
            this.a.setMinimumHeight(adSize.d);
            this.a.setVisibility(View.INVISIBLE);
        }
        this.i = adSize;
        this.b = adUnitId;
        this.c = context;
        this.e = adConfig;
        // Must stay after the assignments to c and e: nl's constructor may run at once and read
        // owner.e.b and owner.c.
        this.d = new mk(new nl(this));
    }

    /**
     * Null until a(HashSet) is called, so a() returns null before then.
     */
    private HashSet z = null;

    public HashSet a() {
        return this.z;
    }

    public void a(HashSet set) {
        this.z = set;
    }
}
