// Stand-in for the Vungle SDK entry point: it is never initialized here; the consent status is kept.
package com.vungle.warren;

public class Vungle {
    public static Consent consent;
    public static String consentMessageVersion;

    public enum Consent {
        OPTED_IN, OPTED_OUT
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void updateConsentStatus(Consent status, String messageVersion) {
        consent = status;
        consentMessageVersion = messageVersion;
    }
}
