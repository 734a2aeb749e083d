// Stand-in for AdMob's AdRequest, which no registry here serves. No ad network is reached: a load
// fills only when a test has called setFill(true); otherwise it fails with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private static boolean fill;

    /** For tests only: whether later loads are filled. */
    public static void setFill(boolean fill) {
        AdRequest.fill = fill;
    }

    private AdRequest() {
    }

    /** Reports the outcome of a load later, on the main thread, as the real service does. */
    void load(final Loadable ad) {
        // Fill comes from a static flag rather than a network request, and it is read when load is
        // called, not when the result is posted.
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad.onLoadResult(filled);
            }
        });
    }

    /** Tells the listener, if one is set by now, how a load ended. */
    static void report(AdListener listener, boolean filled) {
        if (listener == null) return;
        if (filled) listener.onAdLoaded();
        else listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    interface Loadable {
        void onLoadResult(boolean filled);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
