/*
 * Drives the video cut screen under Robolectric. open starts it with a path, gives the player a
 * duration, and fires the VideoView's prepared callback by hand. Tests then move the range thumbs
 * or press the play and upload buttons. Uploads run on VideoTaskRunner.executor, so drainTasks
 * waits for them before results are checked on the main looper. The last test encodes a real H.264
 * file with JCodec and measures the cut track with mp4parser.
 */
package com.example.videoeditor.UI.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sosfilter.snapping.R;

import app.video.trim.callbacks.VideoTaskRunner;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CutVideoActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A 10 s, 25 fps H.264 MP4 (a key frame each second). */
    String video() throws Exception {
        File file = tmp.newFile("in.mp4");
        FileChannelWrapper channel = NIOUtils.writableChannel(file);
        // At 25 frames a second, the 250 frames below make 10 s.
        SequenceEncoder encoder = new SequenceEncoder(channel, Rational.R(25, 1), Format.MOV, Codec.H264, null);
        for (int i = 0; i < 250; i++) {
            Picture picture = Picture.create(32, 32, ColorSpace.RGB);
            // Each frame's bytes depend on i, so frames differ. The value i % 200 - 100 stays
            // within -100..99, which fits in a byte.
            Arrays.fill(picture.getPlaneData(0), (byte) (i % 200 - 100));
            encoder.encodeNativeFrame(picture);
        }
        // finish completes the movie before the channel is closed.
        encoder.finish();
        channel.close();
        return file.getPath();
    }

    /**
     * Kept so a test can take the last opened screen through pause, stop and destroy.
     */
    ActivityController<CutVideoActivity> controller;

    /** Starts the screen on path and prepares its player, which reports durationMs to the VideoView. */
    CutVideoActivity open(String path, int durationMs) throws Exception {
        // Registers durationMs for this path with the shadow player, so prepare below succeeds and
        // getDuration returns it. The long and short tests pass paths that were never written, so
        // the file need not exist.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutVideoActivity.class).putExtra("uri", path);
        controller = Robolectric.buildActivity(CutVideoActivity.class, intent).setup();
        CutVideoActivity activity = controller.get();
        // Lets anything posted during setup run before preparation.
        shadowOf(Looper.getMainLooper()).idle();
        // A separately prepared player is handed to the VideoView's prepared listener. The tests
        // expect the initial range to be set at that point.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // The shadow VideoView gets the same duration before the listener runs.
        shadowOf(activity.videoView).setDuration(player.getDuration());
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        return activity;
    }

    /**
     * Sets each thumb as a percentage of the duration and calls onSeek directly so the activity
     * reacts. For a 10 s video, 20 and 70 give 2 s to 7 s.
     */
    void range(CutVideoActivity activity, float startPercent, float endPercent) {
        activity.timeLineBar.setThumbValue(0, startPercent);
        activity.timeLineBar.onSeek(activity.timeLineBar, 0, startPercent);
        activity.timeLineBar.setThumbValue(1, endPercent);
        activity.timeLineBar.onSeek(activity.timeLineBar, 1, endPercent);
    }

    void drainTasks() throws Exception {
        // Waits up to 60 s for an empty task queued behind the work a click started. This acts as
        // a barrier only when the executor runs tasks in submission order.
        VideoTaskRunner.executor.submit(() -> { }).get(60, TimeUnit.SECONDS);
    }

    @Test
    public void preparedVideoSelectsAtMostAMinute() throws Exception {
        // 74.5 s is over a minute, so the range stops at 60 s. The 10 s video below selects all of
        // itself.
        CutVideoActivity longOne = open(new File(tmp.getRoot(), "long.mp4").getPath(), 74_500);
        assertEquals(0, longOne.startSeconds);
        assertEquals(60, longOne.endSeconds);
        assertEquals("00:00 - 01:00", longOne.trimSecondsText.getText().toString());

        CutVideoActivity shortOne = open(new File(tmp.getRoot(), "short.mp4").getPath(), 10_000);
        assertEquals(10, shortOne.endSeconds);
        assertEquals("00:00 - 00:10", shortOne.trimSecondsText.getText().toString());
    }

    @Test
    public void draggingAThumbMovesTheRange() throws Exception {
        CutVideoActivity activity = open(new File(tmp.getRoot(), "long.mp4").getPath(), 120_000);
        int width = activity.timeLineBar.getWidth();
        assertTrue(width > 0);
        long now = SystemClock.uptimeMillis();
        // The touch lands at x 0, on the start thumb. Moving it to a quarter of the width gives
        // 0.25 × 120 s = 30 s, while the end stays at 60 s.
        activity.timeLineBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 5, 0));
        activity.timeLineBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, width / 4f, 5, 0));
        activity.timeLineBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width / 4f, 5, 0));
        assertEquals(30, activity.startSeconds);
        assertEquals("00:30 - 01:00", activity.trimSecondsText.getText().toString());
    }

    @Test
    public void playFollowsTheRangeOnlyWhilePlaying() throws Exception {
        CutVideoActivity activity = open(new File(tmp.getRoot(), "short.mp4").getPath(), 10_000);
        // Seeks to 4 s while stopped. The progress updater must be posted only while playing.
        activity.seekBar.setProgress(4000);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        activity.playButton.performClick();
        assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // After 100 ms of main-looper time the bar must still read 4000.
        assertEquals(4000, activity.seekBar.getProgress());
        // The second click pauses and must remove the updater. The third click restarts it, so
        // destroy is tested with the updater pending.
        activity.playButton.performClick();
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
        activity.playButton.performClick();
        controller.pause().stop().destroy();
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }

    @Test
    public void uploadRefusesUnderThreeSeconds() throws Exception {
        CutVideoActivity activity = open(new File(tmp.getRoot(), "short.mp4").getPath(), 10_000);
        // 0 to 20 percent of 10 s is 2 s, under three seconds. The expected result is a toast, no
        // progress dialog and no output file.
        range(activity, 0, 20);
        activity.uploadButton.performClick();
        drainTasks();
        assertEquals(activity.getString(R.string.video_length_validation), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(new File(activity.outputPath).exists());
    }

    @Test
    public void uploadWritesTheChosenRange() throws Exception {
        CutVideoActivity activity = open(video(), 10_000);
        range(activity, 20, 70);
        assertEquals("00:02 - 00:07", activity.trimSecondsText.getText().toString());
        activity.uploadButton.performClick();
        // The progress dialog must already show right after the click, before the task has run.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Saving...", shadowOf(dialog).getMessage().toString());
        drainTasks();
        // Runs what the finished task posted back, which must dismiss the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Track track = MovieCreator.build(activity.outputPath).getTracks().get(0);
        // 2 s to 7 s should give 5 s of track, within 0.05 s. Duration divided by timescale gives
        // seconds.
        assertEquals(5.0, (double) track.getDuration() / track.getTrackMetaData().getTimescale(), 0.05);
    }
}
