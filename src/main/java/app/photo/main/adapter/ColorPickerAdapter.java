/*
 * Supplies a RecyclerView with square swatches, one per entry of colors, and reports a tapped
 * swatch's colour through listener. The swatches are plain Views sized in code. Binding only sets
 * their background, and a tap reads the colour back from colors by the holder's adapter position.
 */
package app.photo.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

/**
 * A row of colour swatches. Tapping one reports its colour to the listener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Integer> colors = Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY);
    public OnColorSelectedListener listener;

    public ColorPickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(colors.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Converts 40 density-independent pixels to pixels; at a density of 2.0 this gives 80.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        View swatch = new View(context);
        swatch.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
        return new ColorViewHolder(swatch);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public ColorViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row is bound. While
                    // listener is null, taps do nothing.
                    listener.onColorSelected(colors.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int colorCode);
    }
}
