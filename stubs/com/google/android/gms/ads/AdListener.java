// Stand-in for AdMob's AdListener, which no registry here serves: only the callbacks the app uses.
package com.google.android.gms.ads;

/**
 * Only three callbacks exist in this stub, while the real AdListener also has onAdOpened and
 * others.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
