/*
 * Edits an existing text overlay in the photo editor. Given new text, color and font, it restyles
 * the text view inside the stored view and refreshes its layout. The tool label is set back to the
 * text label whether or not the edit took place.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.ui.editor.EditorFragment;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

public class PhotoTextListener implements EditorFragment.TextAddedListener
{
	public final PhotoEditorActivity activity;
	public final View view;

	public PhotoTextListener(PhotoEditorActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onTextAdded(String text, int color, Typeface font)
	{
		TextStyleBuilder textSettings = new TextStyleBuilder();
		textSettings.values.put(TextStyleBuilder.TextStyle.COLOR, color);
		// The font goes into the style even when null, while PhotoTextAddListener skips a null
		// font.
		textSettings.values.put(TextStyleBuilder.TextStyle.FONT_FAMILY, font);
		PhotoEditor editor = this.activity.photoEditor;
		View textRoot = this.view;
		// Update the already added text view in place
		TextView textView = textRoot.findViewById(R.id.tvPhotoEditorText);
		// Skipped when the view is no longer in editor.addedViews or the new text is empty, so the existing
		// text stays.
		if (textView != null && editor.addedViews.contains(textRoot) && !TextUtils.isEmpty(text))
		{
			textView.setText(text);
			textSettings.applyStyle(textView);
			// The view's existing layout params are applied again, so the parent lays it out for
			// the new text.
			editor.parentView.updateViewLayout(textRoot, textRoot.getLayoutParams());
			// indexOf returns -1 when the view is absent, so the set only runs for a view still in
			// the list, storing the same reference at its index.
			int index = editor.addedViews.indexOf(textRoot);
			if (index > -1)
				editor.addedViews.set(index, textRoot);
		}
		// This runs even when the update above was skipped.
		this.activity.currentToolLabel.setText(R.string.label_text);
	}
}
