package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.ads.dialog.SaveImageDialog;

/**
 * Holds the activity and image path only. No choice callback is overridden here.
 */
public class PhotoListener implements SaveImageDialog.SaveChoiceListener
{
	public final PhotoEditorActivity activity;
	public final String imagePath;

	public PhotoListener(PhotoEditorActivity activity, String imagePath)
	{
		this.activity = activity;
		this.imagePath = imagePath;
	}
}
