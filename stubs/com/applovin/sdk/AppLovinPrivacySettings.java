// Stand-in for the AppLovin privacy settings: keeps the user's consent.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static boolean hasUserConsent;

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }
}
