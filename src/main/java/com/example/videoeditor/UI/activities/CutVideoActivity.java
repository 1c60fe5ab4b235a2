/*
 * Lets the user choose a start and end point in the video passed as the intent's "uri" extra,
 * preview that span, and save it as a trimmed mp4. The video goes to both the thumbnail strip and
 * the VideoView after layout. Once the player is prepared, onVideoPrepared sets the first range,
 * capped at maxLengthSeconds. The range bar's listener then keeps startSeconds, endSeconds and
 * selectedLength in step as the thumbs move. progressUpdater shows playback progress by reposting
 * itself every 100 ms, and pause, seek, completion and destroy all remove it. The upload button
 * passes the range in milliseconds to VideoTrimmer on a background task.
 */
package com.example.videoeditor.UI.activities;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ahmedbadereldin.videotrimmer.customVideoViews.CustomRangeSeekBar;
import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.sosfilter.snapping.R;

import app.ads.banner.util.helpers.AdsUtil;
import app.media.ads.InterstitialAdManager;
import app.dimens.VideoTrimmer;
import app.video.trim.callbacks.RangeChangeListener;
import app.video.trim.callbacks.SaveCallback;
import app.video.trim.callbacks.VideoTaskRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CutVideoActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView uploadButton;
    public TextView trimSecondsText;
    public RelativeLayout videoViewContainer;
    public TileView timeLineView;
    public CustomRangeSeekBar timeLineBar;
    public VideoView videoView;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView lengthText;
    public String videoPath, outputPath;
    public InterstitialAdManager adHelper;
    /**
     * Video length in whole seconds, truncated from the player's milliseconds in onVideoPrepared;
     * stays 0 until the player is prepared.
     */
    public int videoDuration = 0;
    /**
     * Length of the chosen range in seconds; the preview seek bar's maximum is this value times
     * 1000.
     */
    public int selectedLength = 0;
    /**
     * Range start and end in seconds from the beginning of the video, converted to milliseconds
     * wherever the player or the trimmer needs them.
     */
    public int startSeconds = 0;
    public int endSeconds = 0;
    /**
     * Upper limit for the first range set in onVideoPrepared; a longer video starts with only its
     * first 60 seconds selected.
     */
    public int maxLengthSeconds = 60;

    public ProgressDialog progressDialog;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so posted updates may touch views.
     */
    public Handler handler = new Handler();
    /**
     * Seek bar progress is the playback position relative to the range start, in ms. Example:
     * start 30 s, position 45200 ms gives progress 15200, shown as "00:15". When progress reaches
     * the maximum, the end of the range, it rewinds to the start, pauses and does not repost,
     * which ends the update loop.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seekBar.getProgress() >= seekBar.getMax()) {
                seekBar.setProgress(videoView.getCurrentPosition() - startSeconds * 1000);
                lengthText.setText(formatTime(seekBar.getProgress()) + "");
                // Rewinding before the pause makes the next press of play start again at the range
                // start.
                videoView.seekTo(startSeconds * 1000);
                videoView.pause();
                seekBar.setProgress(0);
                lengthText.setText("00:00");
                playButton.setBackgroundResource(R.drawable.ic_white_play);
            } else {
                seekBar.setProgress(videoView.getCurrentPosition() - startSeconds * 1000);
                lengthText.setText(formatTime(seekBar.getProgress()) + "");
                handler.postDelayed(this, 100);
            }
        }
    };

    public static void checkActivity(CutVideoActivity owner) {

    }

    /**
     * Runs through timeLineView.post from onCreate, so it runs later on the main thread. The same
     * URI feeds the thumbnail strip and the player, and the player's preparation then leads to
     * onVideoPrepared.
     */
    public void loadVideo() {
        Uri mVideoUri = Uri.parse(videoPath);
        timeLineView.setVideo(mVideoUri);
        videoView.setVideoURI(Uri.parse(videoPath));
    }

    /**
     * Takes a View so it fits a click-handler signature; it acts exactly like the back button.
     */
    public void finishActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == uploadButton) {
            // Ranges shorter than 3 seconds are refused. Example: start 10, end 12 gives 2, so
            // only the toast is shown.
            if (endSeconds - startSeconds < 3) {
                Toast.makeText(this, getString(R.string.video_length_validation), Toast.LENGTH_LONG).show();
            } else {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, Uri.parse(videoPath));
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
                File inputFile = new File(videoPath);
                // The dialog is shown only when a callback exists, since only saveCallback
                // dismisses it when progress reaches 100.
                if (saveCallback != null) {
                    progressDialog = new ProgressDialog(CutVideoActivity.this);
                    progressDialog.setMessage("Saving...");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
                VideoTaskRunner.submit(new VideoTaskRunner.VideoTask("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            // startSeconds and endSeconds are fields, so they are read when the
                            // task runs, not when it is submitted.
                            VideoTrimmer.trim(inputFile, outputPath, startSeconds * 1000, endSeconds * 1000, saveCallback);
                        } catch (Throwable th) {
                            // Any failure is passed to the default uncaught-exception handler;
                            // requireNonNull throws NullPointerException if no handler is set.
                            Objects.requireNonNull(Thread.getDefaultUncaughtExceptionHandler()).uncaughtException(Thread.currentThread(), th);
                        }
                    }
                });

                // The interstitial is shown right after submitting, while the trim is still
                // running.
                adHelper.show();
            }

        } else if (view == playButton) {
            if (videoView.isPlaying()) {
                if (videoView != null) {
                    // Removing the updater first stops progress updates while paused; they resume
                    // when play posts it again.
                    handler.removeCallbacks(progressUpdater);
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.ic_white_play);
                }
            } else {
                if (videoView != null) {
                    videoView.start();
                    playButton.setBackgroundResource(R.drawable.ic_white_pause);
                    // Pausing removes the updater, so every start posts it again, also mid-range.
                    if (seekBar.getProgress() == 0) {
                        lengthText.setText("00:00");
                    }
                    handler.postDelayed(progressUpdater, 100);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cut_video);
        final FrameLayout adContainerView = findViewById(R.id.adView_cut);
        AdsUtil.loadBanner(this, adContainerView);
        adHelper = new InterstitialAdManager(CutVideoActivity.this, false);
        // Dismisses only at rate 100. The dismiss goes through runOnUiThread because progress can
        // be reported from the trimming task.
        saveCallback = new SaveCallback() {
            @Override
            public void onProgress(int rate, double timeSec) {
                if (rate == 100) runOnUiThread(() -> progressDialog.dismiss());
            }
        };

        uploadButton = findViewById(R.id.txtVideoUpload);
        trimSecondsText = findViewById(R.id.txtVideoTrimSeconds);
        videoViewContainer = findViewById(R.id.llVideoView);
        timeLineView = findViewById(R.id.timeLineView);
        timeLineBar = findViewById(R.id.timeLineBar);
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.imgPlay);
        seekBar = findViewById(R.id.seekBarVideo);
        lengthText = findViewById(R.id.txtVideoLength);

        if (getIntent().getExtras() != null) {
            videoPath = getIntent().getExtras().getString("uri");
        }


        Date currentString = new Date();
        long timeinmillis = currentString.getTime();

        // The name is the app name followed by the current time in milliseconds, so each activity
        // instance gets its own file under the Videos folder.
        outputPath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "//Videos/" + getString(R.string.app_name) + timeinmillis + ".mp4";


        // Load video
        timeLineView.post(this::loadVideo);

        uploadButton.setOnClickListener(this);

        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onPlaybackComplete);


        RangeChangeListener rangeListener = new RangeChangeListener() {
            @Override
            public void onSeekStart(CustomRangeSeekBar rangeSeek, int leftIndex, float progress) {

                // Grabbing a thumb stops playback and the update loop and rewinds to the current
                // range start.
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBar.setProgress(0);
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.ic_white_play);
                }
            }

            @Override
            public void onSeek(CustomRangeSeekBar rangeSeek, int leftIndex, float progress) {
                // Progress is a percentage of the duration in whole seconds, the start truncated and
                // the end rounded. Example: duration 120 s at 25 gives 30 s.
                if (leftIndex == 0) {
                    startSeconds = (int) (videoDuration * progress / 100f);
                    videoView.seekTo(startSeconds * 1000);
                } else if (leftIndex == 1) {
                    endSeconds = Math.round(videoDuration * progress / 100f);
                }
                // The range length is recomputed after either thumb moves, and the preview
                // restarts at the range start. Example: start 30, end 60 gives a seek bar maximum
                // of 30000.
                selectedLength = endSeconds - startSeconds;
                seekBar.setMax(selectedLength * 1000);
                seekBar.setProgress(0);
                videoView.seekTo(startSeconds * 1000);

                // The zero-padded string parses back to the same number, so minutes and seconds
                // are just startSeconds split by 60. Example: 75 gives 1 and 15, shown as "01:15".
                String startTime = startSeconds + "";
                if (startSeconds < 10) {
                    startTime = "0" + startSeconds;
                }

                int startMinute = Integer.parseInt(startTime) / 60;
                int startSecond = Integer.parseInt(startTime) % 60;

                String endTime = endSeconds + "";
                if (endSeconds < 10) {
                    endTime = "0" + endSeconds;
                }

                int endMinute = Integer.parseInt(endTime) / 60;
                int endSecond = Integer.parseInt(endTime) % 60;

                // Shows the range as "mm:ss - mm:ss", for example "00:30 - 01:00".
                trimSecondsText.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", startMinute, startSecond, endMinute, endSecond));
            }

            @Override
            public void onSeekIdle(CustomRangeSeekBar rangeSeek, int leftIndex, float progress) {

            }

            @Override
            public void onSeekStop(CustomRangeSeekBar rangeSeek, int leftIndex, float progress) {
                checkActivity(CutVideoActivity.this);
            }
        };
        // The listener list on the range bar may still be null, so it is created before the
        // listener is added.
        if (timeLineBar.listeners == null) {
            timeLineBar.listeners = new ArrayList<>();
        }
        timeLineBar.listeners.add(rangeListener);
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the preview bar resets it to the range start and pauses; the drag then
                // sets the new progress.
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBar.setMax(selectedLength * 1000);
                    seekBar.setProgress(0);
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.ic_white_play);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
                // Seeks to the range start plus the dragged offset. Example: start 30 s, progress
                // 5000 gives 35000 ms.
                videoView.seekTo(startSeconds * 1000 + seekBar.getProgress());
            }
        });
    }

    /**
     * Assigned in onCreate and passed to VideoTrimmer.trim when saving.
     */
    public SaveCallback saveCallback;

    @Override
    protected void onDestroy() {
        // Drops any pending updater so it does not run against the views after the activity is
        // destroyed.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    /**
     * Example: 125400 ms gives videoDuration 125, which is at least 60, so the range is 0 to 60
     * and the end thumb moves to 48 percent. A shorter video keeps the whole length as its range
     * and leaves the thumbs where they are.
     */
    public final void onVideoPrepared(MediaPlayer mp) {
        videoDuration = videoView.getDuration() / 1000;

        if (videoDuration >= maxLengthSeconds) {
            startSeconds = 0;
            endSeconds = maxLengthSeconds;
            // Thumb positions are percentages. Example: 120 s video, end 60 s gives 100 * 60 /
            // 120 = 50. The division only happens here, where videoDuration is at least 60,
            // so it is never zero.
            timeLineBar.setThumbValue(0, 100 * startSeconds / videoDuration);
            timeLineBar.setThumbValue(1, 100f * endSeconds / videoDuration);
        } else {
            startSeconds = 0;
            endSeconds = videoDuration;
        }
        selectedLength = videoDuration;

        // Recompute the range width and report both thumb positions
        timeLineBar.rangeWidth = timeLineBar.thumbs.get(1).pos - timeLineBar.thumbs.get(0).pos;
        timeLineBar.onSeek(timeLineBar, 0, timeLineBar.thumbs.get(0).val);
        timeLineBar.onSeek(timeLineBar, 1, timeLineBar.thumbs.get(1).val);

        seekBar.setMax(maxLengthSeconds * 1000);
        videoView.seekTo(startSeconds * 1000);

        // Same split as in onSeek. Example: end 60 gives 1 minute 0 seconds, shown as "00:00 -
        // 01:00".
        String startTime = startSeconds + "";
        if (startSeconds < 10) {
            startTime = "0" + startSeconds;
        }

        int startMinute = Integer.parseInt(startTime) / 60;
        int startSecond = Integer.parseInt(startTime) % 60;

        String endTime = endSeconds + "";
        if (endSeconds < 10) {
            endTime = "0" + endSeconds;
        }

        int endMinute = Integer.parseInt(endTime) / 60;
        int endSecond = Integer.parseInt(endTime) % 60;

        trimSecondsText.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", startMinute, startSecond, endMinute, endSecond));
    }

    public void onPlaybackComplete(MediaPlayer mp) {
        // When playback ends, the player returns to the range start and is paused, with the bar
        // reset and the play icon restored.
        handler.removeCallbacks(progressUpdater);
        seekBar.setProgress(0);
        videoView.seekTo(startSeconds * 1000);
        videoView.pause();
        playButton.setBackgroundResource(R.drawable.ic_white_play);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Hours appear only when above zero and
     * are not padded; minutes and seconds are padded to two digits. Example: 3723000 gives
     * "1:02:03", and 45200 gives "00:45".
     */
    public String formatTime(long millis) {
        int hours = (int) (millis / (60 * 60 * 1000));
        long minutesSeconds = millis % (60 * 60 * 1000);
        int minutes = (int) minutesSeconds / (60 * 1000);
        long secondsMs = minutesSeconds % (60 * 1000);
        int seconds = (int) secondsMs / 1000;
        String text = "";
        if (hours > 0) {
            text = hours + ":";
        }
        String secondsText;
        if (seconds < 10) {
            secondsText = "0" + seconds;
        } else {
            secondsText = "" + seconds;
        }

        if (minutes < 10) {
            text += "0" + minutes + ":" + secondsText;
        } else {
            text += "" + minutes + ":" + secondsText;
        }

        return text;
    }
}
