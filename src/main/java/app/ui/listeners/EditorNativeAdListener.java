/*
 * Takes a received j value, inflates the native ad layout, fills it through
 * NativeAdPreviewDialog.populateAdView, and places it in the editor's saving container.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.EditorActivity;
import app.ads.dialog.NativeAdPreviewDialog;

import e.h.b.a.a.u.j;

public class EditorNativeAdListener implements j.a_2
{
	public final EditorActivity activity;

	public EditorNativeAdListener(EditorActivity activity)
	{
		this.activity = activity;
	}

	public void a(j nativeAppInstallAd)
	{
		// Inflated without a parent, so the container supplies layout params when the view is
		// added below.
		UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
				.inflate(R.layout.native_ad_layout, null);
		NativeAdPreviewDialog.populateAdView(nativeAppInstallAd, adView);

		FrameLayout adLayout = activity.findViewById(R.id.native_saving_container);

		// Cleared first, so each later call replaces the previous ad view instead of stacking
		// another one.
		adLayout.removeAllViews();
		adLayout.addView(adView);

	}
}
