package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.ads.dialog.SaveImageDialog;

/**
 * Holds the activity and text only. No choice callback is overridden here.
 */
public class PhotoListener implements SaveImageDialog.SaveChoiceListener
{
	public final PhotoEditorActivity activity;
	public final String text;

	public PhotoListener(PhotoEditorActivity activity, String text)
	{
		this.activity = activity;
		this.text = text;
	}
}
