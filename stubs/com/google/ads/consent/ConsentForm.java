// Stand-in for the consent library's form: a dialog holding a web view; the page's links "consent:<ConsentStatus>" close it.
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;

public class ConsentForm {
    public LoadState loadState = LoadState.NOT_READY;
    public final ConsentFormListener listener;
    public final Context context;
    public final Builder builder;
    public final Dialog dialog;
    public final WebView webView;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
        listener = builder.listener;
        context = builder.context;
        dialog = new Dialog(context);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadState = LoadState.LOADED;
                listener.c();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("consent:")) {
                    return false;
                }
                dialog.dismiss();
                // The builder's privacy URL and option flags go unused here, and a close always
                // reports no ad-free preference, unlike the library's form, which passes on the
                // user's choice.
                listener.onConsentFormClosed(ConsentStatus.valueOf(url.substring(8)), false);
                return true;
            }
        });
        dialog.setContentView(webView);
    }

    public enum LoadState {
        NOT_READY, LOADING, LOADED
    }

    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalizedAdsOption;
        public boolean nonPersonalizedAdsOption;
        public boolean adFreeOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }
    }
}
