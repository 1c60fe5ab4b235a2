/*
 * Lists music entries with name and formatted duration, and lets entries without a local path be
 * downloaded. onBindViewHolder shows a download button for items whose path is null, and when
 * downloadable is true that button starts downloadMusic. downloadMusic swaps the button for a
 * progress bar, fetches the item's url through Helpers.download, and on the UI thread either
 * restores the button with a message or reads the file's duration and reports it. Row clicks and
 * finished downloads go to the listener.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.R;

import app.music.model.Music;
import app.ui.editor.MusicPlayerFragment;

import app.util.Helpers;

import java.io.IOException;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Music> musics;
    /**
     * Declared as MusicItemListener, which has no methods. Clicks and downloads cast it to
     * MusicPlayerFragment.MusicPlayerListener, so the object passed in must implement that
     * interface or a ClassCastException is thrown.
     */
    public MusicItemListener listener;
    /**
     * When false, no click handler is set on the download button.
     */
    public boolean downloadable;

    public MusicAdapter(Context context, List<Music> musics, MusicItemListener listener, boolean downloadable) {
        this.context = context;
        this.musics = musics;
        this.listener = listener;
        this.downloadable = downloadable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.music_rv_item, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        // name must be non-null because endsWith is called on it. "Song.mp3" shows as "Song",
        // while "Song.MP3" keeps its extension because the check is case-sensitive.
        String name = musics.get(position).name;
        // Only an ".mp3" extension is stripped from the shown name
        musicViewHolder.nameView.setText(name.endsWith(".mp3") ? name.substring(0, name.length() - 4) : name);
        musicViewHolder.durationView.setText(Helpers.formatTime(musics.get(position).duration));
        // A null path means the file is not on the device, so the duration text set just above is
        // cleared and the download button shown.
        if (musics.get(position).path == null) {
            musicViewHolder.durationView.setText("");
            musicViewHolder.downloadButton.setVisibility(View.VISIBLE);
        } else {
            musicViewHolder.downloadButton.setVisibility(View.GONE);
        }

        // position is captured at bind time and passed to downloadMusic unchanged.
        if (downloadable)
            musicViewHolder.downloadButton.setOnClickListener(
                    (v) -> downloadMusic(musicViewHolder, position, v));
    }

    @Override
    public int getItemCount() {
        return musics == null ? 0 : musics.size();
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView durationView;
        public ImageView downloadButton;
        public ProgressBar progressBar;

        public MusicViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.music_name_rv);
            durationView = itemView.findViewById(R.id.music_duration_rv);
            progressBar = itemView.findViewById(R.id.progressbar);
            downloadButton = itemView.findViewById(R.id.download);

            itemView.setOnClickListener((view) -> {

                ((MusicPlayerFragment.MusicPlayerListener) listener).onMusicSelected(getAdapterPosition());
            });
        }
    }

    public final String extractDuration(String path) {

        Uri uri = Uri.parse(path);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(context.getApplicationContext(), uri);
        // The result is the duration in milliseconds as text, or null when the file carries no
        // duration entry.
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            // release sits in its own try because it can declare IOException; a failure there
            // still lets the duration be returned.
            mediaMetadataRetriever.release();
        } catch (IOException ignored) {
        }
        return duration;
    }

    public void downloadMusic(MusicViewHolder musicViewHolder, int position, View v) {

        // Hiding the button before the request keeps the row from starting a second download while
        // one runs.
        musicViewHolder.downloadButton.setVisibility(View.GONE);
        musicViewHolder.progressBar.setVisibility(View.VISIBLE);
        Helpers.download(context, musics.get(position).url,
                musics.get(position).name, (String path) -> ((Activity) context).runOnUiThread(() -> {
                    musicViewHolder.progressBar.setVisibility(View.GONE);
                    // A null path is treated as a failed download.
                    if (path == null) {
                        Toast.makeText(context, "Please make sure you have internet connection!",
                                Toast.LENGTH_SHORT).show();
                        musicViewHolder.downloadButton.setVisibility(View.VISIBLE);
                    } else {
                        // The downloaded file's duration is read back, 0 when it has none, then
                        // passed to the listener with the item position.
                        String durationText = extractDuration(path);
                        // For example, "183000" parses to 183000 milliseconds, which is formatted
                        // for display and also sent to the listener.
                        int duration = durationText == null ? 0 : Integer.parseInt(durationText);
                        musicViewHolder.durationView.setText(Helpers.formatTime(duration));
                        ((MusicPlayerFragment.MusicPlayerListener) listener).onMusicDownloaded(position, path, duration);
                    }
                }));
    }

    public void updateMusics(List<Music> musics) {
        // Replaces the list reference and rebinds every row. Null is allowed and shows no rows.
        this.musics = musics;
        notifyDataSetChanged();
    }

    public interface MusicItemListener {
    }
}
