/*
 * Shows a bottom sheet with a horizontal color picker and two sliders that change the brush of the
 * photo editor belonging to the host. Both sliders share this class as their listener, and
 * onProgressChanged tells them apart by view id. Each slider change and each color pick reaches
 * the editor by casting host to PhotoEditorActivity, then sets that activity's tool label to the
 * brush label. Nothing happens while host is null, and the brush is left untouched when the editor
 * has no brush view.
 */
package app.ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.PhotoEditorActivity;

import app.photo.main.adapter.ColorPickerAdapter;

import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public class PropertiesDialog extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Must be set before the sheet is used and must be a PhotoEditorActivity, because every
     * handler casts it to that class.
     */
    public EditorHost host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        RecyclerView colorsRecyclerView =
                view.findViewById(R.id.rvColors);

        SeekBar seekBarOpacity =
                view.findViewById(R.id.sbOpacity);

        final SeekBar sbBrushSize = view.findViewById(R.id.sbSize);
        seekBarOpacity.setOnSeekBarChangeListener(this);
        sbBrushSize.setOnSeekBarChangeListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        colorsRecyclerView.setLayoutManager(linearLayoutManager);
        colorsRecyclerView.setHasFixedSize(true);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());
        colorPickerAdapter.listener = new ColorPickerAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int colorCode) {
                if (host!= null) {
                    // The sheet closes on the first color pick, before the color is applied, so
                    // only one color can be picked per opening.
                    dismiss();
                    PhotoEditorActivity activity = (PhotoEditorActivity) host;
                    BrushDrawingView brushDrawingView = activity.photoEditor.brushDrawingView;
                    if (brushDrawingView != null) {
                        brushDrawingView.setBrushColor(colorCode);
                    }
                    activity.currentToolLabel.setText(R.string.label_brush);
                }
            }
        };
        colorsRecyclerView.setAdapter(colorPickerAdapter);

    }

    /**
     * Runs for user drags and programmatic changes alike, because the fromUser flag b is not
     * checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        int id_ = seekBar.getId();

        switch (id_) {
            case R.id.sbSize:
                if (host != null) {
                    PhotoEditorActivity activity = (PhotoEditorActivity) host;
                    PhotoEditor photoEditor = activity.photoEditor;
                    // The progress value is used as the brush size unchanged, so progress 25 gives
                    // a size of 25.0.
                    float brushSize = i;
                    BrushDrawingView brushDrawingView = photoEditor.brushDrawingView;
                    if (brushDrawingView != null) {
                        brushDrawingView.setBrushSize(brushSize);
                    }
                    activity.currentToolLabel.setText(R.string.label_brush);
                }
                break;
            case R.id.sbOpacity:
                if (host != null) {
                    PhotoEditorActivity activity = (PhotoEditorActivity) host;
                    BrushDrawingView brushDrawingView = activity.photoEditor.brushDrawingView;
                    // For the opacity conversion below, progress 50 gives 50 / 100.0 * 255.0 =
                    // 127.5, which the int cast truncates to 127. Progress 100 gives the full 255.
                    if (brushDrawingView != null) {
                        // Slider runs 0-100, opacity is set as 0-255.
                        brushDrawingView.setOpacity((int) (i / 100.0 * 255.0));
                    }
                    activity.currentToolLabel.setText(R.string.label_brush);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface EditorHost {
    }
}
