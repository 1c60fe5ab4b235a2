/*
 * Adds a new text overlay to the photo editor once text is confirmed. It builds a style from the
 * color and optional font, inflates the editor's text layout, applies the text and style, attaches
 * touch handling, and adds the view to the editor. The activity's currentText and tool label are
 * also updated.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.ui.editor.EditorFragment;

import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextGestureControl;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.ViewType;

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
		Map<TextStyleBuilder.TextStyle, Object> properties = new HashMap<>();
		properties.put(TextStyleBuilder.TextStyle.COLOR, color);
		this.activity.currentText = text;
		PhotoEditor editor = this.activity.photoEditor;
		TextStyleBuilder textSettings = new TextStyleBuilder();
		textSettings.values.put(TextStyleBuilder.TextStyle.COLOR, color);
		// Without a font the style holds only the color, so the text view keeps its default
		// typeface.
		if (font != null)
			textSettings.values.put(TextStyleBuilder.TextStyle.FONT_FAMILY, font);
		// Build a new text view and add it to the editor
		ViewType viewType = ViewType.TEXT;
		// Brush drawing is turned off first, so touches reach the new text view instead of
		// drawing.
		editor.brushDrawingView.setBrushDrawingMode(false);
		// The TEXT layout holds the text view, the close button and the border frame looked up
		// below.
		View textRoot = editor.getLayout(viewType);
		TextView textView = textRoot.findViewById(R.id.tvPhotoEditorText);
		ImageView closeView = textRoot.findViewById(R.id.imgPhotoEditorClose);
		FrameLayout border = textRoot.findViewById(R.id.frmBorder);
		textView.setText(text);
		textSettings.applyStyle(textView);
		MultiTouchListener touchListener = editor.getMultiTouchListener();
		// The gesture control ties the shared multi-touch listener to this overlay's border, close
		// button, text view and root.
		touchListener.onGestureControl = new TextGestureControl(editor, border, closeView, textView, textRoot);
		textRoot.setOnTouchListener(touchListener);
		// The view is added only after its text, style and touch handling are set.
		editor.addViewToParent(textRoot, viewType);
		// The tool label changes to the text label after the overlay is added.
		this.activity.currentToolLabel.setText(R.string.label_text);
	}
}
