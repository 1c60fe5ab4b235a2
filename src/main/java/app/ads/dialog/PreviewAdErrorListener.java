package app.ads.dialog;

import e.h.b.a.a.c_2;

/**
 * The class PreviewAdErrorListener.
 */
public class PreviewAdErrorListener extends c_2 {

    /** The dialog. */
    public final NativeAdPreviewDialog dialog;

    /**
     * Instantiates a new preview ad error listener.
     *
     * @param dialog the dialog
     */
    public PreviewAdErrorListener(NativeAdPreviewDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The error is ignored, so the dialog stays as it is and shows no ad.
     */
    @Override
    public void d(e.h.b.a.a.m error) {

    }
}
