package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.ui.editor.EditorFragment;

import f.a.a.a0;
import f.a.a.g_2;
import f.a.a.k;
import f.a.a.m;
import f.a.a.s;
import f.a.a.x;

import java.util.HashMap;
import java.util.Map;

public class PhotoTextAddListener implements EditorFragment.TextAddedListener
{
	public final PhotoEditorActivity activity;

	public PhotoTextAddListener(PhotoEditorActivity activity)
 	{
		this.activity = activity;
	}

	@Override
	public void onTextAdded(String text, int color, Typeface font)
	{
		Map<x.a_2, Object> properties = new HashMap<>();
		properties.put(x.a_2.COLOR, color);
		// Recorded before the view is built, so currentText holds the latest entered text.
		this.activity.currentText = text;
		m editor = this.activity.photoEditor;
		x textSettings = new x();
		textSettings.a.put(x.a_2.COLOR, color);
		// The font is set only when given, so a null font keeps the view's default.
		if (font != null)
			textSettings.a.put(x.a_2.FONT_FAMILY, font);
		// Build a new text view and add it to the editor
		a0 viewType = a0.TEXT;
		editor.f_4.setBrushDrawingMode(false);
		View textRoot = editor.c(viewType);
		TextView textView = (TextView) textRoot.findViewById(s.tvPhotoEditorText);
		ImageView closeView = (ImageView) textRoot.findViewById(s.imgPhotoEditorClose);
		FrameLayout border = (FrameLayout) textRoot.findViewById(s.frmBorder);
		// Text and settings are applied before the view is added to the editor.
		textView.setText(text);
		textSettings.a(textView);
		g_2 touchListener = editor.d();
		// Each text view gets its own touch listener carrying its own border, close icon and text
		// view.
		touchListener.q = new k(editor, border, closeView, textView, textRoot);
		textRoot.setOnTouchListener(touchListener);
		editor.a(textRoot, viewType);
		// The label is set after the view is added.
		this.activity.currentToolLabel.setText(R.string.label_text);
	}
}
