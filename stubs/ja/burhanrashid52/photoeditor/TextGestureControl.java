// Stand-in for the photo editor library's per-text tap handler: reports a tap on an added text to the editor's listener.
package ja.burhanrashid52.photoeditor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TextGestureControl {
    public final PhotoEditor editor;
    public final FrameLayout border;
    public final ImageView close;
    public final TextView text;
    public final View root;

    public TextGestureControl(PhotoEditor editor, FrameLayout border, ImageView close, TextView text, View root) {
        this.editor = editor;
        this.border = border;
        this.close = close;
        this.text = text;
        this.root = root;
    }

    public void onClick() {
        if (editor.mOnPhotoEditorListener != null)
            editor.mOnPhotoEditorListener.onEditTextChangeListener(root, text.getText().toString(), text.getCurrentTextColor());
    }
}
