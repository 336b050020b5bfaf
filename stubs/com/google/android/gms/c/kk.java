// Stand-in for the Google Mobile Ads SDK's background runner (no ad network here).
package com.google.android.gms.c;

class kk {
    static void a(Runnable task) {
        new Thread(task).start();
    }
}
