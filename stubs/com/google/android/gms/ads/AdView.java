// Stand-in for AdMob's banner AdView, which no registry here serves: an empty view that a layout
// can hold; its loads end as AdRequest decides.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements AdRequest.Loadable {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches and draws nothing, unlike the real banner, which requests and renders an ad.
     */
    public void loadAd(AdRequest request) {
        request.load(this);
    }

    @Override
    public void onLoadResult(boolean filled) {
        AdRequest.report(listener, filled);
    }
}
