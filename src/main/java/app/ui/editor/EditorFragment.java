/*
 * Dialog for entering or editing one piece of text and its colour. newInstance seeds the text,
 * colour and listener. A pick in the colour row updates both the color field and the EditText's
 * text colour at once. Done dismisses the dialog, then passes the current text and colour to the
 * listener, with a null font.
 */
package app.ui.editor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.R;

import app.photo.main.adapter.ColorPickerAdapter;

/**
 * Text entry: the text, a colour from the colour row, and done, which hands them to the listener.
 */
public class EditorFragment extends DialogFragment {

    public TextAddedListener listener;
    public String text = "";
    public int color = Color.WHITE;
    public EditText editText;

    public static EditorFragment newInstance(String text, int color, TextAddedListener listener) {
        EditorFragment fragment = new EditorFragment();
        // These are set as fields, not fragment arguments, so only an instance built by
        // newInstance has them. Otherwise the defaults are empty text and white.
        fragment.text = text;
        fragment.color = color;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor, container, false);
        editText = view.findViewById(R.id.add_text_edit_text);
        editText.setText(text);
        editText.setTextColor(color);
        RecyclerView colors = view.findViewById(R.id.add_text_colors);
        colors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getContext());
        colorPickerAdapter.listener = colorCode -> {
            color = colorCode;
            editText.setTextColor(colorCode);
        };
        colors.setAdapter(colorPickerAdapter);
        TextView done = view.findViewById(R.id.add_text_done);
        done.setOnClickListener(v -> {
            // The listener is called after dismiss(), using the text still held by editText and
            // the last picked color. listener must be non-null here.
            dismiss();
            listener.onTextAdded(editText.getText().toString(), color, null);
        });
        return view;
    }

    public interface TextAddedListener {
        void onTextAdded(String text, int color, Typeface font);
    }
}
