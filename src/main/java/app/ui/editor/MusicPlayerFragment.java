package app.ui.editor;

/**
 * Holds the callbacks of the music list: a tap on an item and a finished download.
 */
public class MusicPlayerFragment {

    public interface MusicPlayerListener {
        void onMusicSelected(int position);

        void onMusicDownloaded(int position, String path, int duration);
    }
}
