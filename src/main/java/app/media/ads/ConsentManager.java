/*
 * Sets consent for several ad SDKs, then fetches consent status and loads a consent form, all from
 * the constructor. AppLovin and Unity get consent directly. Vungle gets OPTED_IN and a version
 * string through static fields a and b of d_2, which are forwarded only if Vungle is already
 * initialized. The publisher id and privacy URL come from the "privacy" shared preferences, with
 * string resources as defaults. The form listener's c() reads the consentForm field, so that field
 * must be assigned before c() runs.
 */
package app.media.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sosfilter.snapping.R;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.warren.Vungle;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

/**
 * Manager to handle user consent based on General Data Protection Regulation.
 */
public class ConsentManager {
  public ConsentForm consentForm;

  public ConsentManager(Context context) {
    AppLovinPrivacySettings.setHasUserConsent(true, context.getApplicationContext());
    MetaData metaData = new MetaData(context);
    metaData.set("gdpr.consent", true);
    metaData.commit();
    e.o.a.d_2.a = Vungle.Consent.OPTED_IN;
    e.o.a.d_2.b = "1.0.0";
    // Forward the stored consent to Vungle only when the SDK is ready.
    if (Vungle.isInitialized()) {
      Vungle.Consent consent = e.o.a.d_2.a;
      if (consent != null) {
        String messageVersion = e.o.a.d_2.b;
        if (messageVersion != null) {
          Vungle.updateConsentStatus(consent, messageVersion);
        }
      }
    }

    // Request the consent status for the configured publisher id.
    final ConsentInformation consentInformation = ConsentInformation.getInstance(context);
    // A "pub_id" saved under "privacy" overrides R.string.pub_id, and the single id is wrapped
    // into a one-element list for the update task.
    String[] publisherIds = {
        context.getSharedPreferences("privacy", Context.MODE_PRIVATE).
            getString("pub_id", context.getString(R.string.pub_id))};
    ConsentInfoUpdateListener listener = new ConsentInfoUpdateListener() {
      @Override
      public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
      }

      @Override
      public void onFailedToUpdateConsentInfo(String errorDescription) {
        // User's consent status failed to update.
      }
    };
    if (consentInformation.e()) {
      Log.i("ConsentInformation", "This request is sent from a test device.");
    } else {
      String hashedDeviceId = consentInformation.b();
      Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\""
          + hashedDeviceId + "\") to get test ads on this device.");
    }
    new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
        consentInformation, Arrays.asList(publisherIds), listener).execute();

    URL privacyUrl = null;
    // A malformed URL is only printed, which leaves privacyUrl null when it is passed to the
    // builder.
    try {
      privacyUrl = new URL(context.getSharedPreferences("privacy", Context.MODE_PRIVATE).
          getString("gdpr_privacy",
              context.getString(R.string.gdpr_privacy)));
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
    builder.listener = new ConsentFormListener() {
      @Override
      public void d() {
      }

      @Override
      public void onConsentFormError(String errorDescription) {
        // Consent form failed to load or open.
      }

      @Override
      public void c() {
        // Consent form loaded; show it unless the user is under the age of consent.
        ConsentForm form = consentForm;
        // If the form is not in the LOADED state, an error goes through the same listener instead
        // of the form being shown.
        if (form.loadState != ConsentForm.LoadState.LOADED) {
          form.listener.onConsentFormError("Consent form is not ready to be displayed.");
        } else {
          ConsentInformation information = ConsentInformation.getInstance(form.context);
          boolean underAgeOfConsent;
          synchronized (information) {
            underAgeOfConsent = information.f().underAgeOfConsent;
          }
          // The flag is read from f() while holding the instance's lock; when it is true the
          // dialog is never shown.
          if (underAgeOfConsent) {
            form.listener.onConsentFormError("Error: tagged for under age of consent");
          } else {
            // A width and height of -1 is MATCH_PARENT and color 0 is fully transparent, so the
            // dialog fills the window with no visible background.
            form.dialog.getWindow().setLayout(-1, -1);
            form.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            form.dialog.setOnShowListener(new ConsentForm$3(form));
            form.dialog.show();
            // The dialog can fail to show after show() returns, and that case is reported as an
            // error.
            if (!form.dialog.isShowing()) {
              form.listener.onConsentFormError("Consent form could not be displayed.");
            }
          }
        }
      }

      @Override
      public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Consent form closed.
      }
    };
    // All three choices are offered on the form: personalized ads, non-personalized ads and
    // ad-free.
    builder.personalizedAdsOption = true;
    builder.nonPersonalizedAdsOption = true;
    builder.adFreeOption = true;
    // consentForm is assigned here, before the state check below can reach c(), which reads this
    // field.
    consentForm = new ConsentForm(builder, null);
    ConsentForm.LoadState loadState = consentForm.loadState;
    if (loadState == ConsentForm.LoadState.LOADING) {
      consentForm.listener.onConsentFormError("Cannot simultaneously load multiple consent forms.");
    } else if (loadState == ConsentForm.LoadState.LOADED) {
      consentForm.listener.c();
    } else {
      // The state is set to LOADING before loadUrl, so a second load attempt while the page loads
      // takes the error branch above.
      consentForm.loadState = ConsentForm.LoadState.LOADING;
      consentForm.webView.loadUrl("file:///android_asset/consentform.html");
    }
  }
}
