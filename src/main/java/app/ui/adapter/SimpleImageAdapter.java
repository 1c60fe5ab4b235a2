/*
 * Shows a row of images loaded with Glide from each SavedItem's text value and marks one as
 * selected. onBindViewHolder gives the selected row a margin on all sides. A click reports the
 * position to ImageSelectListener, then moves the selection, which rebinds the old and new rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sosfilter.snapping.R;

import app.music.model.SavedItem;

import java.util.List;

public class SimpleImageAdapter extends RecyclerView.Adapter {

    /**
     * Row 0 counts as selected before any click.
     */
    public int selectedPosition = 0;
    public int previousPosition = -1;

    public Context context;
    public List<SavedItem> images;
    public ImageSelectListener listener;

    public SimpleImageAdapter(Context context, List<SavedItem> images, ImageSelectListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Each call writes the item count to the log at error level under the tag test00.
        Log.e("test00", images == null ? "0" : images.size() + "");
        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleImageViewHolder imageViewHolder = (SimpleImageViewHolder) holder;

        // Params are rebuilt each bind so a recycled view drops any margin left from the row it
        // showed before.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.simple_img_view_size),
                (int) context.getResources().getDimension(R.dimen.simple_img_view_size)
        );
        if (position == selectedPosition) {
            int margin = (int) context.getResources().getDimension(R.dimen.selected_margin);
            params.setMargins(margin, margin,
                    margin, margin);
        } else {
            params.setMargins(0, 0,
                    0, 0);
        }

        imageViewHolder.imageView.setLayoutParams(params);
        // Loading happens after the params are set, so the image is fitted to the size chosen for
        // this row.
        Glide.with(context).load(images.get(position).text).into(imageViewHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.simple_image_row, parent, false);

        return new SimpleImageViewHolder(view);
    }

    public class SimpleImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public SimpleImageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.simple_img);
            itemView.setOnClickListener((view) -> {
                listener.onImageSelected(getAdapterPosition());
                // The listener sees the new position before the adapter refreshes the old and new
                // rows.
                setSelectedPosition(getAdapterPosition());
            });
        }
    }

    public void setSelectedPosition(int position) {
        // For example, with row 0 selected and a click on row 4, rows 0 and 4 are rebound. The -1
        // check only skips a refresh when the old selection was itself -1, as after a click that
        // read NO_POSITION.
        previousPosition = selectedPosition;
        selectedPosition = position;
        if (previousPosition != -1)
            notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    public interface ImageSelectListener {
        void onImageSelected(int position);
    }
}
