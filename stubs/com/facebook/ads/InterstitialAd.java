// Stand-in for the Audience Network interstitial ad: no ad ever fills, so it stays not loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    // Nothing sets it by itself, since no ad ever fills.
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // Shows a loaded ad, which uses it up.
    public boolean show() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    public static class InterstitialLoadAdConfig {
    }

    public static class InterstitialAdLoadConfigBuilder {
        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }
}
