/*
 * Shows a row of images from drawable resource ids and tracks one selected row. With framed false,
 * items use simple_image_row and the selected one gets a margin on all sides. With framed true,
 * items use frame_image_row and no margins are set. A click first reports the position to the
 * listener, then moves the selection; setSelectedPosition rebinds the old and new rows so the
 * margin follows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.R;

import java.util.List;

public class FrameImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Integer> imageResIds;
    public ItemSelectListener listener;
    public boolean framed;
    /**
     * Row 0 counts as selected from the start, so it gets the margin on its first bind.
     */
    public int selectedPosition = 0;
    public int previousPosition = -1;

    public FrameImageAdapter(Context context, List<Integer> imageResIds, ItemSelectListener listener, boolean framed) {
        this.context = context;
        this.imageResIds = imageResIds;
        this.listener = listener;
        this.framed = framed;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return imageResIds == null ? 0 : imageResIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameImageViewHolder frameImageViewHolder = (FrameImageViewHolder) holder;

        if (!framed) {
            // Layout params are rebuilt on every bind because a recycled view may still carry the
            // margin of the row it showed before.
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

            frameImageViewHolder.imageView.setLayoutParams(params);
        }

        frameImageViewHolder.imageView.setImageResource(imageResIds.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        final View v = framed ? LayoutInflater.from(context).
                inflate(R.layout.frame_image_row, parent, false) :
                LayoutInflater.from(context)
                        .inflate(R.layout.simple_image_row, parent, false);

        return new FrameImageViewHolder(v);
    }

    public class FrameImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public FrameImageViewHolder(View itemView) {
            super(itemView);

            // The id looked up must exist in the layout inflated in onCreateViewHolder; both
            // choices depend on the same framed flag.
            if (framed)
                imageView = itemView.findViewById(R.id.frame_img);
            else
                imageView = itemView.findViewById(R.id.simple_img);

            itemView.setOnClickListener((view) -> {
                // getAdapterPosition is read at click time, so it reflects moves since binding. It
                // is RecyclerView.NO_POSITION (-1) while a layout update is pending.
                listener.onItemSelected(getAdapterPosition());
                setSelectedPosition(getAdapterPosition());
            });
        }
    }

    public void setSelectedPosition(int position) {
        // For example, with row 2 selected and position 5 passed in, previousPosition becomes 2
        // and rows 2 and 5 are rebound: 2 loses its margin and 5 gains it.
        previousPosition = selectedPosition;
        selectedPosition = position;
        if (previousPosition != -1)
            notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
