/*
 * Editor screen for a slideshow held in an ExportSettings draft, loaded by id through
 * DraftViewModel or created from the pics extra. The picture strip loads a chosen picture into the
 * preview. The transition, effect and time tabs write straight into draft fields, and the music
 * screen's result sets draft.music. Back opens NativeAdDialog, whose save callback stores the
 * draft and closes the screen. The save button renders the pictures to a new MP4 on the
 * VideoTaskRunner thread.
 */
package com.sosfilter.snapping.UI.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sosfilter.snapping.R;

import app.ads.banner.util.helpers.AdsUtil;
import app.ads.dialog.NativeAdDialog;
import app.data.DraftViewModel;
import app.media.ads.AdConstants;
import app.music.model.ExportSettings;
import app.music.model.SavedItem;
import app.ui.adapter.PagerFragmentAdapter;
import app.ui.adapter.SimpleImageAdapter;
import app.ui.editor.EffectFragment;
import app.ui.editor.TimeFragment;
import app.ui.editor.TransitionFragment;
import app.ui.listeners.EditorAdListener;
import app.ui.listeners.EditorListener;
import app.ui.listeners.EditorNativeAdListener;
import app.ui.listeners.EditorProgressListener;
import app.ui.listeners.EditorSaveListener;
import app.ui.listeners.EditorTabListener;
import app.video.trim.callbacks.VideoTaskRunner;

import e.h.b.a.a.d_2;
import e.h.b.a.a.e_2;
import e.h.b.a.a.l;
import e.h.b.a.g.a.g5;
import e.h.b.a.g.a.xl2;
import e.j.a.f_2;
import e.j.a.o.a_2;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Slideshow editor: a draft (extra "draft_id") or new pictures (extra "pics"); its choices, its music and the
 * rendered video.
 */
public class EditorActivity extends AppCompatActivity implements TransitionFragment.TransitionListener,
        EffectFragment.EffectListener, TimeFragment.TimeListener, NativeAdDialog.SaveCallback {
    /**
     * Request code that onActivityResult matches for the music screen's result.
     */
    public static final int PICK_MUSIC = 1;

    public TextView percentText;
    public View progressLayout;
    public TextView currentTimeText;
    public TextView durationText;
    public ProgressBar progressBar;

    public ExportSettings draft;
    public DraftViewModel viewModel;
    public ImageView preview;
    public NativeAdDialog dialog;
    public l interstitial;
    public f_2.c_2 editorListener = new EditorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        percentText = findViewById(R.id.percent_text);
        progressLayout = findViewById(R.id.progress_layout);
        currentTimeText = findViewById(R.id.current_time_text);
        durationText = findViewById(R.id.duration_text);
        progressBar = findViewById(R.id.saving_progress);
        preview = findViewById(R.id.editor_preview);

        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(DraftViewModel.class);
        if (getIntent().hasExtra("draft_id")) {
            // The null check below sees a loaded draft only if this callback has run before
            // getDraftById returns. Otherwise a new draft is built from the intent.
            viewModel.getDraftById(getIntent().getIntExtra("draft_id", 0), found -> draft = found);
        }
        if (draft == null) {
            String[] pics = getIntent().getStringArrayExtra("pics");
            // A missing pics extra becomes an empty array, so the loop and length checks below run
            // on zero pictures instead of null.
            draft = new ExportSettings(DateFormat.getDateTimeInstance().format(new Date()), pics == null ? new String[0] : pics, 0, 0, -1, null, 3000);
        }

        List<SavedItem> items = new ArrayList<>();
        for (String pic : draft.pics) {
            items.add(new SavedItem(new File(pic).getName(), pic, 0));
        }
        RecyclerView picsView = findViewById(R.id.editor_pics_rv);
        picsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports a position, and showPicture loads that entry of draft.pics, so items
        // must stay in the same order as draft.pics.
        picsView.setAdapter(new SimpleImageAdapter(this, items, this::showPicture));
        if (draft.pics.length > 0) {
            showPicture(0);
        }

        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        EffectFragment effectFragment = new EffectFragment();
        // Only the effect tab is seeded from the draft; the transition and time tabs start from
        // their own defaults.
        effectFragment.initialEffect = draft.effect;
        pagerAdapter.fragments.add(new TransitionFragment());
        pagerAdapter.fragments.add(effectFragment);
        pagerAdapter.fragments.add(new TimeFragment());
        ViewPager pager = findViewById(R.id.editor_pager);
        pager.setAdapter(pagerAdapter);
        TabLayout tabs = findViewById(R.id.editor_tabs);
        tabs.setupWithViewPager(pager);
        tabs.getTabAt(0).setIcon(R.drawable.trans1);
        tabs.getTabAt(1).setIcon(R.drawable.e1);
        tabs.getTabAt(2).setIcon(R.drawable.ic_white_play);
        EditorTabListener tabListener = new EditorTabListener(this);
        tabs.addOnTabSelectedListener(tabListener);
        // Called once by hand so that the tab selected at start gets the same handling as a later
        // tap.
        tabListener.onTabSelected(tabs.getTabAt(tabs.getSelectedTabPosition()));

        findViewById(R.id.btn_music).setOnClickListener(v -> startActivityForResult(
                new Intent(this, MusicActivity.class).putExtra("length", draft.pics.length * draft.duration), PICK_MUSIC));
        findViewById(R.id.btn_save_video).setOnClickListener(v -> saveVideo());

        interstitial = new l(this);
        interstitial.c(AdsUtil.adMobUnitId);
        interstitial.b(new EditorAdListener(this));
        interstitial.a(new e_2.a_2().a());
        xl2 adBuilder = new xl2(this, AdConstants.adUnitId);
        try {
            // A RemoteException from this block is ignored, and onCreate carries on.
            adBuilder.p1(new g5(new EditorNativeAdListener(this)));
            new d_2(this, adBuilder.G3()).a(new e_2.a_2().a());
        } catch (RemoteException ignored) {
        }
    }

    public void showPicture(int position) {
        Glide.with(this).load(draft.pics[position]).into(preview);
    }

    @Override
    public void onTransitionSelected(int transition) {
        draft.trans = transition;
    }

    @Override
    public void onEffectSelected(int effectId, int alpha) {
        draft.effect = effectId;
    }

    /**
     * The time bar gives seconds per picture (at least one); the draft keeps milliseconds.
     */
    @Override
    public void onTimeChanged(int time) {
        // A time of 0 or below becomes 1 second, so 1000 ms; a time of 4 becomes 4000.
        draft.duration = Math.max(1, time) * 1000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, keeps the previous music choice.
        if (requestCode == PICK_MUSIC && resultCode == RESULT_OK && data != null) {
            draft.music = data.getStringExtra("music_path");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the screen here; what follows
        // is left to the dialog.
        dialog = new NativeAdDialog(this, this);
        dialog.show();
    }

    @Override
    public void onSaveClicked() {
        // An id of 0 marks a draft that has not been stored yet, so it is inserted; a loaded draft
        // keeps its id and is updated.
        if (draft.id == 0) {
            viewModel.insert(draft);
        } else {
            viewModel.update(draft);
        }
        // dialog is the one created in onBackPressed, so this callback relies on a back press
        // having come first.
        dialog.dismiss();
        finish();
    }

    /**
     * Renders the draft to an MP4 in the app's files on the video thread; its reports are shown on the UI thread.
     */
    public void saveVideo() {
        // The millisecond timestamp in the name gives each save its own file under getFilesDir().
        final String path = new File(getFilesDir(), "slideshow_" + System.currentTimeMillis() + ".mp4").getPath();
        e.j.a.a_2 info = new e.j.a.a_2(draft.pics, draft.duration, path);
        final EditorSaveListener save = new EditorSaveListener(this, info);
        final EditorProgressListener progress = new EditorProgressListener(this, path);
        // Each renderer report is posted with runOnUiThread, because renderer.b() runs on the
        // video-task thread while these handlers show Toasts and start activities.
        final a_2 renderer = new a_2(info, new a_2.a_3() {
            public void a() {
                runOnUiThread(save::a);
            }

            public void b() {
                runOnUiThread(() -> {
                    save.b();
                    interstitial.e();
                    // The share screen receives the same path the MP4 was written to.
                    startActivity(new Intent(EditorActivity.this, ShareActivity.class).putExtra("path", path));
                });
            }

            public void c() {
                runOnUiThread(() -> {
                    save.c();
                    Toast.makeText(EditorActivity.this, "Saving failed", Toast.LENGTH_SHORT).show();
                });
            }

            public void d(int timeMs) {
                runOnUiThread(() -> save.d(timeMs));
            }

            public void e() {
                runOnUiThread(save::e);
            }
        }, (written, size) -> runOnUiThread(() -> progress.a(written, size)));
        // With a zero delay, the render starts as soon as the single video thread has finished any
        // earlier task.
        VideoTaskRunner.submit(new VideoTaskRunner.VideoTask("", 0, "") {
            public void execute() {
                renderer.b();
            }
        });
    }
}
