/*
 * Shows the same exit-confirmation layout as NativeAdDialog, with its message and save-button text
 * replaced, and loads a native ad into it. The constructor sets up the loader the same way but
 * with PreviewAdLoadedListener and PreviewAdErrorListener, then requests an ad at once.
 * populateAdView is shared: this class's listener and NativeAdDialogListener both call it to bind
 * an ad's fields to a freshly inflated UnifiedNativeAdView. Unlike NativeAdDialog, no ad view is
 * held back for onCreate; PreviewAdLoadedListener writes straight into the dialog's banner
 * container.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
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
import e.h.b.a.g.a.v2;
import e.h.b.a.g.a.w4;
import e.h.b.a.g.a.xl2;

import app.media.ads.AdConstants;
import app.util.Helpers;

/**
 * The class NativeAdPreviewDialog.
 */
public class NativeAdPreviewDialog extends Dialog {

    /** The activity. */
    public Activity activity;

    /** The callback. */
    public NativeAdDialog.SaveCallback callback;

    /**
     * Instantiates a new native ad preview dialog.
     *
     * @param context the context
     * @param callback the callback
     */
    public NativeAdPreviewDialog(Context context, NativeAdDialog.SaveCallback callback) {
        super(context);
        // Requires an Activity context or the cast throws; the activity supplies the screen width
        // and is finished on exit.
        activity = (Activity) context;
        this.callback = callback;

        String adUnitId = AdConstants.adUnitId;

        Helpers.checkNotNull(context, "context cannot be null");
        bl2 adClient = ml2.j.b;
        db adapterFactory = new db();




        // The three configuration steps that follow are guarded separately, so one RemoteException
        // is logged without skipping the others.
        xl2 loaderBuilder = (xl2) new hl2(adClient, context, adUnitId, adapterFactory).b(context, false);
        try {
            loaderBuilder.p1(new g5(new PreviewAdLoadedListener(this)));
        } catch (RemoteException e) {
            Helpers.logWarning("Failed to add google native ad listener", e);
        }

        PreviewAdErrorListener nativeAdErrorListener = new PreviewAdErrorListener(this);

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
        // Remains null after a failed build, which skips the ad request entirely.
        d_2 adLoader = null;
        try {
            adLoader = new d_2(context, loaderBuilder.G3());
        } catch (RemoteException e) {
            Helpers.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) adLoader.a(new e_2.a_2().a());
    }

    /**
     * Registers the layout's child views with the ad view, fills them from nativeAd, and only then
     * attaches the ad itself. The views must be registered first because every getter used below
     * returns the view set here. adView must come from a layout that holds each referenced id with
     * the matching widget type, or one of the casts fails.
     */
    public static void populateAdView(e.h.b.a.a.u.j nativeAd, UnifiedNativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        ((Button) adView.getCallToActionView()).setText(nativeAd.c());


        // Relies on nativeAd being a w4 instance; any other implementation fails this cast.
        w4 unifiedAd = (w4) nativeAd;

        v2 icon = unifiedAd.c;

        // Hide the views of assets that the ad does not provide.
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift when
            // the ad lacks an asset; price, store, rating and advertiser follow the same rule,
            // while headline and call to action are always filled.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);

        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        // The rating is a boxed number; null hides the bar, otherwise its float value becomes the
        // RatingBar's rating.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_layout);
        TextView cancel = findViewById(R.id.cancel_dialog_bt);
        Button save = findViewById(R.id.save_to_draft_bt);
        Button exit = findViewById(R.id.exit_dialog_bt);
        TextView message = findViewById(R.id.dialog_text);
        // Overrides the shared layout's message and save-button text, which NativeAdDialog leaves
        // as they are.
        message.setText("Are you sure you want to exit without saving the image?");
        save.setText("Save");
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int width = activity.getResources().getDisplayMetrics().widthPixels;

        // 90% of the screen width with content height, e.g. a 720 px screen gives a 648 px window.
        getWindow().setLayout((int) (width * 0.9), WRAP_CONTENT);


        save.setOnClickListener(view -> {
            callback.onSaveClicked();
        });
        // Exit dismisses the dialog and finishes the host activity, whereas cancel only dismisses.
        exit.setOnClickListener(view -> {
            dismiss();
            activity.finish();
        });
        cancel.setOnClickListener(view -> {
            dismiss();
        });
    }

}
