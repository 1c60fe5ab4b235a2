// Stand-in for the Audience Network native ad: no ad ever fills, so a load reports NO_FILL.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    // The ad's headline; null until an ad is given one.
    public String headline;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public String getAdHeadline() {
        return headline;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
