/*
 * Shows a bottom sheet listing five fixed file actions, each with a label and an icon, and reports
 * the label of the tapped row to a listener before closing. onCreateView rebuilds the action list
 * and inflates a layout whose root is the RecyclerView that onViewCreated wires to an ItemAdapter.
 * The adapter and its view holders are inner classes that read the dialog's items and listener
 * fields directly, so listener must be set before any row is tapped.
 */
package app.ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sosfilter.snapping.R;

import app.music.model.Tag;

import java.util.ArrayList;
import java.util.List;

public class ItemListDialog extends BottomSheetDialogFragment {

    public ItemSelectListener listener;

    public List<Tag> items;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is recreated each time the view is created, so anything put into items from
        // outside before then is replaced.
        items = new ArrayList<>();
        items.add(new Tag("Open with...", R.drawable.ic_exter));
        items.add(new Tag("Rename", R.drawable.ic_edit));
        items.add(new Tag("Delete", R.drawable.ic_delete_outline));
        items.add(new Tag("Share", R.drawable.ic_share));
        items.add(new Tag("Detail", R.drawable.ic_info));
        // onViewCreated casts the inflated root to RecyclerView, so this layout's top-level view
        // must be one.
        return inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ItemAdapter());
    }

    public interface ItemSelectListener {
        void onItemSelected(String item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public ImageView icon;

        public ItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog_item, parent, false));
            label = itemView.findViewById(com.applovin.mediation.R.id.text);
            icon = itemView.findViewById(R.id.icon_dialog);
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick(View v) {
            // The listener receives the row's display name. For example, tapping the third row
            // passes "Delete", so callers must match on these exact strings.
            listener.onItemSelected(items.get(getAdapterPosition()).name);
            dismiss();
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(
                RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder holder_ = (ItemViewHolder) holder;
            holder_.label.setText(items.get(position).name);
            // Here the Tag count field carries a drawable resource id, as set in onCreateView.
            holder_.icon.setImageResource(items.get(position).count);
        }


    }
}
