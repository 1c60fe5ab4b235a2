// Stand-in for the consent library's form listener: every callback is empty and overridable.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    // Opened.
    public void d() {
    }

    // Loaded.
    public void c() {
    }

    public void onConsentFormError(String reason) {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
