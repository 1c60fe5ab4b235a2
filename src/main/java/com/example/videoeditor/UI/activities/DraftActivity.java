/*
 * Shows saved drafts in a two-column grid, or an empty view when there are none. DraftViewModel's
 * drafts LiveData feeds onDraftsLoaded, which points both the activity and the adapter at the new
 * list. The adapter's listener opens a draft in EditorActivity by its id. After a confirmation
 * dialog, it can instead remove the draft from the list and pass it to the view model for
 * deletion.
 */
package com.example.videoeditor.UI.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.EditorActivity;

import app.ads.banner.util.helpers.AdsUtil;
import app.ui.adapter.DraftAdapter;
import app.music.model.ExportSettings;
import app.data.DraftViewModel;

import java.util.ArrayList;
import java.util.List;

public class DraftActivity extends AppCompatActivity {

    /**
     * List shared with the adapter; the positions the adapter reports are indexes into it.
     */
    public List<ExportSettings> drafts;
    public DraftAdapter adapter;
    public RecyclerView draftList;
    public FrameLayout emptyView;
    public DraftViewModel viewModel;

    /**
     * The observer receives a raw List; both references are replaced and the whole grid is redrawn
     * before the empty view is updated.
     */
    public void onDraftsLoaded(List drafts) {
        this.drafts = drafts;
        this.adapter.items = drafts;
        this.adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Needs drafts to be non-null; an empty list hides the grid and shows the empty view.
     */
    public final void updateEmptyView() {
        if(drafts.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            draftList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            draftList.setVisibility(View.VISIBLE);
        }
    }

    public void finishActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);

        draftList = findViewById(R.id.rv_draft);
        emptyView = findViewById(R.id.draft_empty_view);
        FrameLayout adContainerView = findViewById(R.id.adView);
        Log.d("adsdsds","|| draft");
        AdsUtil.loadBanner(this, adContainerView);
        Log.d("adsdsds","||draft");

        // Starts empty, so the first updateEmptyView shows the empty view until the LiveData
        // delivers.
        this.drafts = new ArrayList<>();
        this.viewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(DraftViewModel.class);
        // LiveData delivers only once the activity is started, so onDraftsLoaded cannot run before
        // the adapter below is created.
        this.viewModel.drafts.observe(this, this::onDraftsLoaded);

        try {
            this.adapter = new DraftAdapter(this.getApplicationContext(), this.drafts, new DraftAdapter.DraftAdapterListener() {
                @Override
                public void showDeleteDialog(int index) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DraftActivity.this);
                    builder.setMessage("Are you sure you want to delete this draft?");
                    builder.setTitle("Delete");
                    builder.setPositiveButton("Delete", (dialog, which) -> confirmDelete(index, dialog, which));
                    builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

                public void confirmDelete(int position, DialogInterface dialog, int which) {
                    // The draft is taken out of the shared list before the adapter is told, so the
                    // adapter already sees the shorter list when the removal is reported at that
                    // position.
                    DraftActivity.this.viewModel.delete(DraftActivity.this.drafts.remove(position));
                    DraftActivity.this.adapter.notifyItemRemoved(position);
                }

                @Override
                public void openDraft(int index) {
                    Intent i = new Intent(DraftActivity.this, EditorActivity.class);
                    // The draft's own id is passed, not its position in the list.
                    i.putExtra("draft_id", DraftActivity.this.drafts.get(index).id);
                    DraftActivity.this.startActivity(i);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.updateEmptyView();
        // Two columns per row; the adapter is attached after the layout manager.
        this.draftList.setLayoutManager(new GridLayoutManager(this, 2));
        this.draftList.setAdapter(this.adapter);
    }
}
