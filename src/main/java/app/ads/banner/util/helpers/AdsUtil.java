package app.ads.banner.util.helpers;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;

import app.media.ads.AdEventAdapter;
import app.media.ads.NativeAdRenderer;
import e.h.b.a.a.e_2;
import e.h.b.a.a.g_2;

/**
 * The ad provider, the ad unit ids and the banner loader.
 */
public class AdsUtil {
    /** -1 selects Audience Network; any other value selects AdMob. */
    public static int interstitialProvider = 0;
    /** The AdMob unit id (a placeholder). */
    public static String adMobUnitId = "ca-app-pub-0000000000000000/0000000001";
    /** The Audience Network placement id (a placeholder). */
    public static String audienceUnitId = "0000000000000000_0000000000000000";

    /**
     * Loads a banner into the container: an Audience Network native ad, rendered when it loads, or an
     * AdMob banner view.
     */
    public static void loadBanner(Activity activity, FrameLayout container) {
        if (interstitialProvider == -1) {
            NativeAd nativeAd = new NativeAd(activity, audienceUnitId);
            nativeAd.setAdListener(new NativeAdRenderer(activity, nativeAd, container));
            nativeAd.loadAd();
        } else {
            g_2 banner = new g_2(activity);
            banner.c(adMobUnitId);
            container.addView(banner);
            banner.b(new AdEventAdapter());
            banner.a(new e_2.a_2().a());
        }
    }
}
