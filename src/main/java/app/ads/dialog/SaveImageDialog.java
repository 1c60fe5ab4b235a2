/*
 * Offers two ways to save an edited image while showing it through Glide: with a frame, by opening
 * FrameToPictureActivity, or at once through PhotoEditorActivity.saveNow. Both handlers cast
 * listener to PhotoListener and use its activity, so the listener passed in must be a
 * PhotoListener. imagePath is used only for the preview; the frame screen gets the PhotoListener's
 * own imagePath under the key "img_path". Each choice dismisses the dialog after starting its
 * action.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.FrameToPictureActivity;
import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.ui.listeners.PhotoListener;

import java.io.File;

/**
 * The class SaveImageDialog.
 */
public class SaveImageDialog extends Dialog {


    /** The context. */
    public Context context;

    /** The listener. */
    public SaveChoiceListener listener;

    /** The image path. */
    public String imagePath;

    /**
     * Instantiates a new save image dialog.
     *
     * @param context the context
     * @param imagePath the image path
     * @param listener the listener
     */
    public SaveImageDialog(Context context, String imagePath, SaveChoiceListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.imagePath = imagePath;
    }


    /**
     * On save with frame.
     *
     * @param view the view
     */
    public void onSaveWithFrame(View view) {
        // Throws ClassCastException for any other SaveChoiceListener, since the empty interface
        // offers nothing of its own to call.
        PhotoListener photoListener = (PhotoListener) listener;
        Intent intent = new Intent(photoListener.activity, FrameToPictureActivity.class);
        intent.putExtra("img_path", photoListener.imagePath);
        photoListener.activity.startActivity(intent);
        dismiss();
    }

    /**
     * On save now.
     *
     * @param view the view
     */
    public void onSaveNow(View view) {
        // Saving runs on the PhotoListener's activity, not on this dialog's context.
        PhotoEditorActivity.saveNow(((PhotoListener) listener).activity);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_image_dialog);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView cancel = findViewById(R.id.cancel_dialog_bt);
        Button saveWithFrame = findViewById(R.id.save_with_frame);
        Button saveNow = findViewById(R.id.save_now);
        ImageView imagePreview = findViewById(R.id.image_preview);
        // Load the image file into the preview.
        RequestManager requestManager = Glide.with(context);
        // The preview reads the file at imagePath, and into() starts loading it into imagePreview.
        File file = new File(this.imagePath);
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        request.load(file);
        request.into(imagePreview);

        cancel.setOnClickListener(view -> {
            dismiss();
        });

        // Method references pass the clicked View along, and both handlers ignore it.
        saveWithFrame.setOnClickListener(this::onSaveWithFrame);

        saveNow.setOnClickListener(this::onSaveNow);
    }


    /**
     * The Interface SaveChoiceListener.
     */
    public interface SaveChoiceListener {
    }
}
