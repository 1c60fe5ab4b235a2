/*
 * Shows a confirmation dialog with save, exit and cancel buttons, and starts loading a native ad
 * for it as soon as it is constructed. The constructor builds a loader with NativeAdDialogListener
 * and NativeAdErrorListener attached and then requests an ad. When an ad arrives, the listener
 * either puts its view straight into the banner container or, if onCreate has not yet set the
 * content view, stores it in adView and sets adShown. onCreate then inserts any stored view, so
 * the ad appears whichever of the two happens first. Save is forwarded to the SaveCallback; exit
 * and cancel close the dialog.
 */
package app.ads.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.sosfilter.snapping.R;

import e.h.b.a.a.d_2;
import e.h.b.a.a.e_2;
import e.h.b.a.a.u.c_2;
import e.h.b.a.g.a.bl2;
import e.h.b.a.g.a.db;
import e.h.b.a.g.a.g5;
import e.h.b.a.g.a.hl2;
import e.h.b.a.g.a.ik2;
import e.h.b.a.g.a.l2;
import e.h.b.a.g.a.ml2;
import e.h.b.a.g.a.xl2;

import app.media.ads.AdConstants;
import app.util.Helpers;

/**
 * The class NativeAdDialog.
 */
public class NativeAdDialog extends Dialog {

    /**
     * Ad view inflated before the layout existed; onCreate reads it only when adShown is true.
     */
    public UnifiedNativeAdView adView;

    /**
     * Set to true by NativeAdDialogListener together with adView; false means no ad is waiting to
     * be inserted.
     */
    public boolean adShown = false;

    /** The activity. */
    public Activity activity;

    /** The callback. */
    public SaveCallback callback;


    /**
     * Instantiates a new native ad dialog.
     *
     * @param context the context
     * @param callback the callback
     */
    public NativeAdDialog(Context context, SaveCallback callback) {
        super(context);
        // The cast requires an Activity context, and any other Context throws ClassCastException
        // here; the activity is used later for the screen width and for finish() on exit.
        activity = (Activity) context;
        this.callback = callback;

        String adUnitId = AdConstants.adUnitId;


        Helpers.checkNotNull(context, "context cannot be null");
        bl2 adClient = ml2.j.b;
        db adapterFactory = new db();


        // Each configuration step below has its own try, so a RemoteException in one step is
        // logged and the later steps still run.
        xl2 loaderBuilder = (xl2) new hl2(adClient, context, adUnitId, adapterFactory).b(context, false);
        try {
            loaderBuilder.p1(new g5(new NativeAdDialogListener(this)));
        } catch (RemoteException e) {
            Helpers.logWarning("Failed to add google native ad listener", e);
        }

        NativeAdErrorListener nativeAdErrorListener = new NativeAdErrorListener(this);

        try {
            loaderBuilder.U1(new ik2(nativeAdErrorListener));
        } catch (RemoteException e) {
            Helpers.logWarning("Failed to set AdListener.", e);
        }

        c_2 build = new c_2.a_2().a();
        try {
            loaderBuilder.Q2(new l2(build));
        } catch (RemoteException e) {
            Helpers.logWarning("Failed to specify native ad options", e);

        }
        // Stays null if building throws, and then no ad request is made and the dialog shows
        // without an ad.
        d_2 adLoader = null;
        try {
            adLoader = new d_2(context, loaderBuilder.G3());
        } catch (RemoteException e) {
            Helpers.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) adLoader.a(new e_2.a_2().a());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_layout);
        TextView cancel = findViewById(R.id.cancel_dialog_bt);
        Button save = findViewById(R.id.save_to_draft_bt);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The window is 90% of the screen width and as tall as its content, e.g. a 1080 px screen
        // gives (int)(1080 * 0.9) = 972 px.
        getWindow().setLayout((int) (width * 0.9), WRAP_CONTENT);
        Button exit = findViewById(R.id.exit_dialog_bt);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Handles an ad that loaded before setContentView, when the listener could not find the
        // container.
        if (adShown) {
            FrameLayout frameLayout = findViewById(R.id.banner_container_dialog);
            // Clearing the container first keeps at most one ad view in it.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }


        save.setOnClickListener(view -> {
            callback.onSaveClicked();
        });
        exit.setOnClickListener(view -> {
            dismiss();
            // Exit closes both the dialog and the host activity, while cancel below only closes
            // the dialog.
            activity.finish();
        });
        cancel.setOnClickListener(view -> {
            dismiss();
        });
    }


    /**
     * The Interface SaveCallback.
     */
    public interface SaveCallback {

        /**
         * On save clicked.
         */
        void onSaveClicked();
    }
}
