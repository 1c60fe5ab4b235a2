package app.media.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * NativeAdRenderer to show Audience Network's Native Ads in the given container.
 */
public final class NativeAdRenderer implements NativeAdListener {
  public final Context context;
  public final NativeAd nativeAd;
  public final FrameLayout container;

  public NativeAdRenderer(Context context, NativeAd nativeAd, FrameLayout container) {
    this.context = context;
    this.nativeAd = nativeAd;
    this.container = container;
  }

  /**
   * Errors are ignored, so the container keeps whatever it showed before.
   */
  @Override
  public void onError(Ad ad, AdError error) {

  }

  /**
   * Creates native ad UI and adds it to the given container.
   *
   * @param ad Represents an ad that is received
   */
  @Override
  public void onAdLoaded(Ad ad) {
    // Renders the nativeAd passed to the constructor, not the ad argument. Clearing first keeps
    // the container holding only one ad view when a load completes more than once.
    View adView = NativeAdView.render(context, nativeAd);
    container.removeAllViews();
    container.addView(adView);
  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onLoggingImpression(Ad ad) {

  }

  @Override
  public void onMediaDownloaded(Ad ad) {

  }
}
