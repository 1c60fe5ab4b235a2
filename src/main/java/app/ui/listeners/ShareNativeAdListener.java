/*
 * Shows a received j value on the share screen: the native ad layout is inflated, filled through
 * NativeAdPreviewDialog.populateAdView, and placed in the share container.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sosfilter.snapping.R;
import app.ads.dialog.NativeAdPreviewDialog;
import com.sosfilter.snapping.UI.activities.ShareActivity;

import e.h.b.a.a.u.j;

public class ShareNativeAdListener implements j.a_2
 {
	public final ShareActivity activity;

	public ShareNativeAdListener(ShareActivity activity)
 	{
		this.activity = activity;
	}

	public void a(j nativeAppInstallAd)
	{
		// Inflated without a parent, so the container supplies layout params when the view is
		// added.
		UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
				.inflate(R.layout.native_ad_layout, null);
		NativeAdPreviewDialog.populateAdView(nativeAppInstallAd, adView);

		FrameLayout frameLayout = activity.findViewById(R.id.share_native_container);
		// Existing children are removed first, so each call replaces the previous ad view instead
		// of stacking another one.
		frameLayout.removeAllViews();
		frameLayout.addView(adView);
	}
}
