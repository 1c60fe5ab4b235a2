/*
 * Lists chosen images, loading each SavedItem's text value with Glide and a center crop, and gives
 * every row a remove button. The adapter never changes its own list: a tap only reports the row
 * position to RemoveListener, and removal is left to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sosfilter.snapping.R;


import app.music.model.SavedItem;

import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter {

    public RemoveListener listener;
    public List<SavedItem> images;
    public Context context;

    public SelectedImageAdapter(List<SavedItem> images, Context context, RemoveListener listener) {

        this.listener = listener;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedImageViewHolder selectedImageViewHolder = (SelectedImageViewHolder) holder;

        // Glide clears any earlier request on the same recycled ImageView, so a reused row does
        // not end up showing a previous item's image.
        Glide.with(context).load(images.get(position).text)
                .apply(new RequestOptions().centerCrop())
                .into(selectedImageViewHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_imgs_rv_item, parent, false);
        return new SelectedImageViewHolder(view);
    }

    public interface RemoveListener {
        void onRemoveClicked(int position);
    }

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView removeButton, imageView;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);

            removeButton = itemView.findViewById(R.id.remove_selected_rv_item);
            imageView = itemView.findViewById(R.id.img_selected_rv_item);


            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it matches the row's current index
                    // after earlier removals. It is NO_POSITION (-1) while a layout update is
                    // pending.
                    listener.onRemoveClicked(getAdapterPosition());
                }
            });
        }
    }

}
