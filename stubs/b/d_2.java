// Stand-in for the video-joining code that reports to b.e_2: appends MP4 files one after another with mp4parser.
package b;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class d_2 {

    /**
     * Joins the MP4 files at paths, in order, into out: all video tracks become one video track
     * and all sound tracks one sound track. Reports b(percent) after each file read (up to 90)
     * and b(100) once written, then a(); c() on any failure. Runs on the calling thread.
     */
    public static void a(List<String> paths, String out, e_2 callback) {
        List<Track> all = new ArrayList<>();
        try {
            List<Track> videos = new ArrayList<>();
            List<Track> sounds = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                for (Track track : MovieCreator.build(paths.get(i)).getTracks()) {
                    all.add(track);
                    if ("vide".equals(track.getHandler())) {
                        videos.add(track);
                    } else if ("soun".equals(track.getHandler())) {
                        sounds.add(track);
                    }
                }
                callback.b(90f * (i + 1) / paths.size());
            }
            if (videos.isEmpty() && sounds.isEmpty()) {
                throw new IOException("no video or sound track");
            }
            Movie movie = new Movie();
            if (!videos.isEmpty()) {
                movie.addTrack(new AppendTrack(videos.toArray(new Track[0])));
            }
            if (!sounds.isEmpty()) {
                movie.addTrack(new AppendTrack(sounds.toArray(new Track[0])));
            }
            Container container = new DefaultMp4Builder().build(movie);
            File file = new File(out);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream stream = new FileOutputStream(file)) {
                container.writeContainer(stream.getChannel());
            }
        } catch (Exception e) {
            close(all);
            callback.c();
            return;
        }
        close(all);
        callback.b(100f);
        callback.a();
    }

    public static void close(List<Track> tracks) {
        for (Track track : tracks) {
            try {
                track.close();
            } catch (Exception ignored) {
            }
        }
    }
}
