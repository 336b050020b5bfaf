// Stand-in for the Google Mobile Ads SDK's signals wrapper (no ad network here): holds its jz.
package com.google.android.gms.c;

class mk {
    final jz a;

    mk(jz signals) {
        this.a = signals;
    }
}
