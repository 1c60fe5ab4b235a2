package app.ads.dialog;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sosfilter.snapping.R;

/**
 * The class NativeAdDialogListener.
 */
public class NativeAdDialogListener implements e.h.b.a.a.u.j.a_2 {

    /** The dialog. */
    public final NativeAdDialog dialog;

    /**
     * Instantiates a new native ad dialog listener.
     *
     * @param dialog the dialog
     */
    public NativeAdDialogListener(NativeAdDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void a(e.h.b.a.a.u.j nativeAd) {
        // The view is inflated with no parent and gets its layout params when added to the
        // container.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) dialog.getLayoutInflater()
                .inflate(R.layout.native_ad_small_layout, null);
        NativeAdPreviewDialog.populateAdView(nativeAd, adView);

        FrameLayout frameLayout =
                dialog.findViewById(R.id.banner_container_dialog);
        // The container exists only after onCreate sets the content view. Before that, the view is
        // parked on the dialog for onCreate to attach.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        } else {
            // adView will be shown when the dialog shows
            dialog.adView = adView;
            dialog.adShown = true;
        }

    }
}
