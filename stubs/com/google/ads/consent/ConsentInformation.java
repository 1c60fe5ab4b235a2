// Stand-in for the consent library's consent information: no network is reached, so every update request fails.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;

    public final Context context;
    public final ConsentData data = new ConsentData();

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    // Is a test device: none is ever added.
    public boolean e() {
        return false;
    }

    // The hashed device id: the MD5 of the Android id, in upper-case hex.
    public String b() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((id == null ? "emulator" : id).getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            return null;
        }
    }

    // The stored consent data.
    public ConsentData f() {
        return data;
    }

    public static class ConsentData {
        public boolean underAgeOfConsent;
    }

    public static class ConsentInfoUpdateTask {
        public final String url;
        public final ConsentInformation information;
        public final List<String> publisherIds;
        public final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.url = url;
            this.information = information;
            this.publisherIds = publisherIds;
            this.listener = listener;
        }

        // Reports the failure on the main thread, as the library's task does.
        public void execute() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailedToUpdateConsentInfo("Consent info not updated: no network is reached.");
                }
            });
        }
    }
}
