/*
 * Receives a loaded native ad for NativeAdPreviewDialog, inflates the small ad layout, binds it
 * through populateAdView and replaces whatever is in the dialog's banner container.
 */
package app.ads.dialog;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sosfilter.snapping.R;

/**
 * The class PreviewAdLoadedListener.
 */
public class PreviewAdLoadedListener implements e.h.b.a.a.u.j.a_2 {

    /** The dialog. */
    public final NativeAdPreviewDialog dialog;

    /**
     * Instantiates a new preview ad loaded listener.
     *
     * @param dialog the dialog
     */
    public PreviewAdLoadedListener(NativeAdPreviewDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void a(e.h.b.a.a.u.j nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) dialog.getLayoutInflater()
                .inflate(R.layout.native_ad_small_layout, null);
        NativeAdPreviewDialog.populateAdView(nativeAd, adView);

        // The container exists only after the dialog's onCreate has set its content view, so there
        // is no stored-view fallback as in NativeAdDialogListener.
        FrameLayout frameLayout =
                dialog.findViewById(R.id.banner_container_dialog);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
