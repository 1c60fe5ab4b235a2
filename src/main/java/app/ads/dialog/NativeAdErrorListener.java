package app.ads.dialog;

import e.h.b.a.a.c_2;

/**
 * The class NativeAdErrorListener.
 */
public class NativeAdErrorListener extends c_2 {

    /** The dialog. */
    public final NativeAdDialog dialog;

    /**
     * Instantiates a new native ad error listener.
     *
     * @param dialog the dialog
     */
    public NativeAdErrorListener(NativeAdDialog dialog) {
        // The error is ignored, so the dialog stays as it is and shows no ad.
        this.dialog = dialog;
    }

    @Override
    public void d(e.h.b.a.a.m error) {
    }
}
