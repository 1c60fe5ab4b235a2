/*
 * Chooses one of two interstitial paths by AdsUtil.interstitialProvider. When the provider is not
 * -1, it uses an l given AdsUtil.adMobUnitId; otherwise it uses an Audience Network InterstitialAd
 * with AdsUtil.audienceUnitId. The constructor calls a() or loadAd on the chosen object, and
 * show() later displays it only if it reports loaded. If the provider value changes in between,
 * show() finds the other field null and does nothing.
 */
package app.media.ads;

import android.content.Context;
import android.os.RemoteException;

import com.facebook.ads.InterstitialAd;
import app.ads.banner.util.helpers.AdsUtil;
import app.util.Helpers;

import e.h.b.a.a.l;
import e.h.b.a.g.a.wn2;

public class InterstitialAdManager {
  public Context context;
  public l adMobInterstitial;
  public InterstitialAd audienceInterstitial;

  public InterstitialAdManager(Context context, boolean reloadAfterClose) {
    this.context = context;

    if (AdsUtil.interstitialProvider != -1) {
      adMobInterstitial = new l(context);
      adMobInterstitial.c(AdsUtil.adMobUnitId);
      // With reloadAfterClose set, the c_2 subclass's b() repeats the a(...) call made below, each
      // time with a freshly built argument.
      if (reloadAfterClose) {
        adMobInterstitial.b(
            new e.h.b.a.a.c_2() {
              @Override
              public void b() {
                adMobInterstitial.a(new e.h.b.a.a.e_2.a_2().a());
              }
            });
      }
      adMobInterstitial.a(new e.h.b.a.a.e_2.a_2().a());
    } else {
      audienceInterstitial = new InterstitialAd(context, AdsUtil.audienceUnitId);
      InterstitialAd.InterstitialLoadAdConfig config =
          audienceInterstitial.buildLoadAdConfig().build();
      audienceInterstitial.loadAd(config);
    }
  }

  public void show() {
    if (AdsUtil.interstitialProvider != -1) {
      l interstitial = adMobInterstitial;
      if (interstitial != null) {
        // Ask the underlying ad manager whether the interstitial has loaded.
        wn2 delegate = interstitial.a;
        boolean loaded = false;
        try {
          // If e_4 is null or the remote call throws, loaded stays false and nothing is shown.
          if (delegate.e_4 != null) {
            loaded = delegate.e_4.q0();
          }
        } catch (RemoteException exception) {
          Helpers.logWarning("#007 Could not call remote method.", exception);
        }
        if (loaded) {
          adMobInterstitial.e();
        }
      }
    } else {
      if (audienceInterstitial != null && audienceInterstitial.isAdLoaded()) {
        audienceInterstitial.show();
        // A shown ad is replaced by a new InterstitialAd that starts loading at once, so a later
        // show() has a fresh ad; a call before it loads does nothing.
        audienceInterstitial = new InterstitialAd(context, AdsUtil.audienceUnitId);
        audienceInterstitial.loadAd(audienceInterstitial.buildLoadAdConfig().build());
      }
    }
  }
}
