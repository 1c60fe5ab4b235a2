package app.ui.listeners;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.ui.editor.EditorFragment;

import f.a.a.m;
import f.a.a.s;
import f.a.a.x;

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
		// The font is always put, even when null, unlike PhotoTextAddListener.
		x textSettings = new x();
		textSettings.a.put(x.a_2.COLOR, color);
		textSettings.a.put(x.a_2.FONT_FAMILY, font);
		m editor = this.activity.photoEditor;
		View textRoot = this.view;
		// Update the already added text view in place
		TextView textView = (TextView) textRoot.findViewById(s.tvPhotoEditorText);
		// Skipped when the view is no longer in editor.g or the new text is empty, so the existing
		// text stays.
		if (textView != null && editor.g.contains(textRoot) && !TextUtils.isEmpty(text))
		{
			textView.setText(text);
			textSettings.a(textView);
			editor.c.updateViewLayout(textRoot, textRoot.getLayoutParams());
			int index = editor.g.indexOf(textRoot);
			if (index > -1)
				editor.g.set(index, textRoot);
		}
		// The label is updated even when the text update was skipped.
		this.activity.currentToolLabel.setText(R.string.label_text);
	}
}
