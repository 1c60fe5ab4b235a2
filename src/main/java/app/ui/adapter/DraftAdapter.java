/*
 * Binds a list of ExportSettings drafts to rows inflated from draft_rv_item. Each row shows the
 * draft's date text and its first picture, loaded with Glide. A tap on the row or on its delete
 * button goes to DraftAdapterListener with the row's adapter position at that moment, and the
 * listener decides what opening or deleting means.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sosfilter.snapping.R;

import app.music.model.ExportSettings;

import java.util.List;

/**
 * Shows each draft's first picture and date. Taps are passed to the listener by position; the
 * adapter never edits the list itself.
 */
public class DraftAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ExportSettings> items;
    public DraftAdapterListener listener;

    public DraftAdapter(Context context, List<ExportSettings> items, DraftAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
        ExportSettings draft = items.get(position);
        draftViewHolder.dateText.setText(draft.date);
        // With no pictures, Glide is not called, and the image view keeps whatever it last showed.
        if (draft.pics != null && draft.pics.length > 0) {
            Glide.with(context).load(draft.pics[0]).into(draftViewHolder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.draft_rv_item, parent, false);
        return new DraftViewHolder(view);
    }

    public interface DraftAdapterListener {
        void showDeleteDialog(int index);

        void openDraft(int index);
    }

    public class DraftViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView, deleteButton;
        public TextView dateText;

        public DraftViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.draft_img);
            dateText = itemView.findViewById(R.id.draft_date);
            deleteButton = itemView.findViewById(R.id.draft_delete);
            // Both handlers read the position at click time, so they follow moves since binding.
            // listener must be non-null, because it is called without a check.
            itemView.setOnClickListener((view) -> listener.openDraft(getAdapterPosition()));
            deleteButton.setOnClickListener((view) -> listener.showDeleteDialog(getAdapterPosition()));
        }
    }
}
