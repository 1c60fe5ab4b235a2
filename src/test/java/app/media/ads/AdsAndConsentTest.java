/*
 * Checks ad and consent code under Robolectric by reading and setting fields of the ad SDK classes
 * directly. The interstitial test covers both paths chosen by InterstitialAdManager's flag and
 * AdsUtil.interstitialProvider. The banner test covers loadBanner for each provider value and
 * NativeAdRenderer. The consent test drives ConsentManager's form through loading for both
 * under-age values, then checks the consent passed to AppLovin, Unity and Vungle. Static state a
 * test changes is restored in finally blocks, because the same JVM runs the other tests.
 */
package app.media.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.banner.util.helpers.AdsUtil;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.warren.Vungle;

import e.h.b.a.a.c_2;
import e.h.b.a.a.g_2;
import e.h.b.a.a.l;
import e.h.b.a.a.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsAndConsentTest {

    /**
     * A real activity from Robolectric, taken through its start-up calls by setup, hosts every
     * view and ad here.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialShowsOnlyALoadedAdOfTheChosenProvider() {
        try {
            InterstitialAdManager admob = new InterstitialAdManager(activity, true);
            // With the true flag only the AdMob object exists.
            assertNull(admob.audienceInterstitial);
            final l ad = admob.adMobInterstitial;
            // The original listener is kept so the wrapper can count calls to b and d and still
            // pass b on to it.
            final c_2 reload = ad.listener;
            final int[] closedAndLoads = {0, 0};
            ad.listener = new c_2() {
                public void b() { closedAndLoads[0]++; reload.b(); }
                public void d(m error) { closedAndLoads[1]++; }
            };
            // Nothing is loaded yet, so show must leave both counts at zero.
            admob.show();
            assertArrayEquals(new int[]{0, 0}, closedAndLoads);
            // Once this flag is set, show must lead to one call of b and one of d, and the flag
            // reads false afterwards.
            ad.a.e_4.a = true;
            admob.show();
            assertArrayEquals(new int[]{1, 1}, closedAndLoads);
            assertFalse(ad.a.e_4.a);

            // With provider -1 and the false flag, only the Audience Network object exists.
            AdsUtil.interstitialProvider = -1;
            InterstitialAdManager audience = new InterstitialAdManager(activity, false);
            assertNull(audience.adMobInterstitial);
            InterstitialAd first = audience.audienceInterstitial;
            audience.show();
            // An ad that isn't loaded is neither shown nor replaced.
            assertSame(first, audience.audienceInterstitial);
            first.loaded = true;
            audience.show();
            // A loaded ad is consumed, and a new object takes its place for the next show.
            assertFalse(first.loaded);
            assertNotSame(first, audience.audienceInterstitial);
        } finally {
            // interstitialProvider is static, so it is put back to 0 even when an assertion fails.
            AdsUtil.interstitialProvider = 0;
        }
    }

    @Test
    public void bannerOfEachProviderAndRendererShowingOneAd() {
        FrameLayout container = new FrameLayout(activity);
        AdsUtil.loadBanner(activity, container);
        // At provider 0, the container's first child carries the AdMob unit id.
        assertEquals(AdsUtil.adMobUnitId, ((g_2) container.getChildAt(0)).unitId);
        try {
            AdsUtil.interstitialProvider = -1;
            container = new FrameLayout(activity);
            AdsUtil.loadBanner(activity, container);
            // At -1 no banner view is added.
            assertEquals(0, container.getChildCount());
        } finally {
            AdsUtil.interstitialProvider = 0;
        }
        NativeAd ad = new NativeAd(activity, AdsUtil.audienceUnitId);
        ad.headline = "Hello";
        NativeAdRenderer renderer = new NativeAdRenderer(activity, ad, container);
        renderer.onAdLoaded(ad);
        // A second load must not stack another view, so the container keeps one child showing the
        // headline.
        renderer.onAdLoaded(ad);
        assertEquals(1, container.getChildCount());
        assertEquals("Hello", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void consentIsForwardedAndTheLoadedFormShownUnlessUnderAge() {
        // The consent data comes from a singleton and is changed in place, so the finally block
        // puts its under-age flag back.
        ConsentInformation.ConsentData data = ConsentInformation.getInstance(activity).f();
        forgetConsent();
        try {
            for (boolean underAge : new boolean[]{false, true}) {
                data.underAgeOfConsent = underAge;
                ConsentForm form = new ConsentManager(activity).consentForm;
                // Creating the manager starts loading the form page, and the dialog stays hidden
                // until the page finishes.
                assertEquals(ConsentForm.LoadState.LOADING, form.loadState);
                assertEquals("file:///android_asset/consentform.html", shadowOf(form.webView).getLastLoadedUrl());
                assertFalse(form.dialog.isShowing());
                // Finishing the page by hand moves the form to LOADED. After that the dialog
                // shows, at full width, only for a user who isn't under age.
                shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, shadowOf(form.webView).getLastLoadedUrl());
                assertEquals(ConsentForm.LoadState.LOADED, form.loadState);
                assertEquals(!underAge, form.dialog.isShowing());
                if (!underAge) {
                    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, form.dialog.getWindow().getAttributes().width);
                }
            }
            // After the loop each SDK must hold consent: AppLovin's flag, Unity's committed
            // gdpr.consent entry and the Vungle OPTED_IN value.
            assertTrue(AppLovinPrivacySettings.hasUserConsent);
            assertEquals(true, MetaData.committed.get("gdpr.consent"));
            assertEquals(Vungle.Consent.OPTED_IN, e.o.a.d_2.a);
        } finally {
            data.underAgeOfConsent = false;
            forgetConsent();
        }
    }

    static void forgetConsent() {
        // Clears every static consent value the test asserts, so a run starts and ends without
        // consent.
        AppLovinPrivacySettings.hasUserConsent = false;
        MetaData.committed.clear();
        e.o.a.d_2.a = null;
        e.o.a.d_2.b = null;
    }
}
