package app.dimens;

import app.video.trim.callbacks.SaveCallback;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.Arrays;
import java.util.List;

/**
 * Cuts an MP4 file to a time range with mp4parser, without re-encoding.
 */
public class VideoTrimmer {

    /**
     * Writes the part of src between startMs and endMs to dst. The start moves back to the last
     * sync (key) sample at or before it, so the video still begins with a key frame; every track
     * is cut at the same times. callback, when not null, gets the written share (0..100) and the
     * seconds of the range that share stands for.
     */
    public static void trim(File src, String dst, long startMs, long endMs, SaveCallback callback) throws IOException {
        Movie movie = MovieCreator.build(src.getAbsolutePath());
        List<Track> tracks = movie.getTracks();
        double start = startMs / 1000.0;
        double end = endMs / 1000.0;
        for (Track track : tracks) {
            long[] sync = track.getSyncSamples();
            if ("vide".equals(track.getHandler()) && sync != null && sync.length > 0) {
                start = syncTimeBefore(track, sync, start);
                break;
            }
        }
        Movie result = new Movie();
        result.setMatrix(movie.getMatrix());
        for (Track track : tracks) {
            long[] durations = track.getSampleDurations();
            double scale = track.getTrackMetaData().getTimescale();
            long ticks = 0;
            int from = -1;
            int to = durations.length;
            for (int i = 0; i < durations.length; i++) {
                double time = ticks / scale;
                if (from < 0 && time >= start) {
                    from = i;
                }
                if (time >= end) {
                    to = i;
                    break;
                }
                ticks += durations[i];
            }
            if (from < 0 || from > to) {
                from = to;
            }
            result.addTrack(new ClippedTrack(track, from, to));
        }
        Container container = new DefaultMp4Builder().build(result);
        long total = 0;
        for (Box box : container.getBoxes()) {
            total += box.getSize();
        }
        File out = new File(dst);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        double seconds = end - start;
        try (FileOutputStream stream = new FileOutputStream(out)) {
            container.writeContainer(new ProgressChannel(stream.getChannel(), total, seconds, callback));
        } finally {
            for (Track track : tracks) {
                track.close();
            }
        }
        if (callback != null) {
            callback.onProgress(100, seconds);
        }
    }

    /**
     * Start time in seconds of the last sync sample (numbers in sync are 1-based) at or before time.
     */
    public static double syncTimeBefore(Track track, long[] sync, double time) {
        long[] durations = track.getSampleDurations();
        double scale = track.getTrackMetaData().getTimescale();
        long ticks = 0;
        double found = 0;
        for (int i = 0; i < durations.length && ticks / scale <= time; i++) {
            if (Arrays.binarySearch(sync, i + 1) >= 0) {
                found = ticks / scale;
            }
            ticks += durations[i];
        }
        return found;
    }

    /**
     * Counts the bytes going to the file and reports each new whole percent of total.
     */
    public static class ProgressChannel implements WritableByteChannel {
        public final FileChannel channel;
        public final long total;
        public final double seconds;
        public final SaveCallback callback;
        public long written;
        public int rate = -1;

        public ProgressChannel(FileChannel channel, long total, double seconds, SaveCallback callback) {
            this.channel = channel;
            this.total = Math.max(1, total);
            this.seconds = seconds;
            this.callback = callback;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            int count = 0;
            while (src.hasRemaining()) {
                count += channel.write(src);
            }
            written += count;
            int now = (int) Math.min(99, written * 100 / total);
            if (callback != null && now != rate) {
                rate = now;
                callback.onProgress(now, seconds * now / 100);
            }
            return count;
        }

        @Override
        public boolean isOpen() {
            return channel.isOpen();
        }

        @Override
        public void close() throws IOException {
            channel.close();
        }
    }
}
