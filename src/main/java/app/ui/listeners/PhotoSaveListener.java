/*
 * Handles the result of saving an edited photo. On success the output is passed to the save
 * callback; on failure the error is handled and a message is shown through the activity.
 */
package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public class PhotoSaveListener implements PhotoEditor.OnSaveListener
{
	public final PhotoEditorActivity activity;
	public final boolean keepOriginal;
	public final PhotoEditorActivity.SaveCallback callback;

	public PhotoSaveListener(PhotoEditorActivity activity, boolean keepOriginal, PhotoEditorActivity.SaveCallback callback)
	{
		this.activity = activity;
		this.keepOriginal = keepOriginal;
		this.callback = callback;
	}

	public void onSuccess(String output)
	{
		// onSaveDone runs only when keepOriginal is set, while callback.onSaved runs in both
		// cases.
		if (this.keepOriginal)
			PhotoEditorActivity.onSaveDone(this.activity);
		this.callback.onSaved(output);
	}

	public void onFailure(Exception err)
	{
		// The error handler runs before the snackbar message is shown.
		PhotoEditorActivity.onSaveError(this.activity);
		this.activity.showSnackbar("Failed to save Image, Please try again!");
	}
}
