/*
 * Callback contract with two hooks: an ad becoming ready and an ad being closed.
 */
package com.vn.ralvitia.photocollege;

public interface AdStateListener {

    void onAdReady();

    void onAdClosed();
}
