/*
 * Checks the merge screen. Videos encoded with JCodec are passed in the "paths" extra, and the
 * merge runs on VideoTaskRunner.executor. The result must open in a viewer through the app's file
 * provider, and the screen must then finish. Lengths are read from each file's movie header with
 * mp4parser. A missing input must leave the screen open with nothing started.
 */
package com.sosfilter.snapping.UI.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.video.trim.callbacks.VideoTaskRunner;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MergeVideoActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mergesThePickedVideosThenOpensTheResult() throws Exception {
        String a = mp4("a.mp4", 2), b = mp4("b.mp4", 3);
        MergeVideoActivity activity = merge(a, b);
        // Nothing starts right after the merge. The viewer is expected only after a second of
        // main-looper time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertEquals("com.sosfilter.snapping.fileprovider", view.getData().getAuthority());
        assertTrue(activity.isFinishing());
        // 2 s + 3 s gives 5 s, which must also match the measured sum of the inputs.
        assertEquals(5, seconds(activity.outputPath), 0.01);
        assertEquals(seconds(a) + seconds(b), seconds(activity.outputPath), 0.01);

        // A missing file fails: nothing opens and the screen stays.
        MergeVideoActivity failed = merge(a, new File(folder.getRoot(), "missing.mp4").getPath());
        // Two seconds is longer than the delay above, so nothing started means failure rather than
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertFalse(failed.isFinishing());
    }

    /** Starts the screen with the paths and waits until its merge has run. */
    static MergeVideoActivity merge(String... paths) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MergeVideoActivity.class).putExtra("paths", paths);
        MergeVideoActivity activity = Robolectric.buildActivity(MergeVideoActivity.class, intent).setup().get();
        // Waits up to 60 s for an empty task queued behind the merge, then idles the main looper
        // so what the merge posted runs.
        VideoTaskRunner.executor.submit(() -> { }).get(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** An H.264 MP4 of black 16x16 frames, one a second. */
    String mp4(String name, int frames) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (SeekableByteChannel channel = NIOUtils.writableChannel(file)) {
            // At one frame a second, frames equals seconds.
            SequenceEncoder encoder = SequenceEncoder.createWithFps(channel, Rational.R(1, 1));
            for (int i = 0; i < frames; i++) {
                encoder.encodeNativeFrame(Picture.create(16, 16, ColorSpace.RGB));
            }
            encoder.finish();
        }
        return file.getPath();
    }

    static double seconds(String path) throws Exception {
        try (IsoFile file = new IsoFile(path)) {
            MovieHeaderBox header = file.getMovieBox().getMovieHeaderBox();
            // Duration over timescale gives seconds.
            return (double) header.getDuration() / header.getTimescale();
        }
    }
}
