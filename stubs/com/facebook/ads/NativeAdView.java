// Stand-in for the Audience Network native ad template: a plain text view showing the ad's headline.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText(nativeAd.getAdHeadline());
        view.setTag(nativeAd);
        return view;
    }
}
