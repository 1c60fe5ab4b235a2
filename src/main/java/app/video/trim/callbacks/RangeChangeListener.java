package app.video.trim.callbacks;

import com.ahmedbadereldin.videotrimmer.customVideoViews.CustomRangeSeekBar;

/**
 * Receives the thumb moves of a CustomRangeSeekBar. index is 0 for the left thumb and 1 for the
 * right one; progress is the thumb value in percent.
 */
public interface RangeChangeListener {

    void onSeekStart(CustomRangeSeekBar rangeSeek, int index, float progress);

    void onSeek(CustomRangeSeekBar rangeSeek, int index, float progress);

    void onSeekIdle(CustomRangeSeekBar rangeSeek, int index, float progress);

    void onSeekStop(CustomRangeSeekBar rangeSeek, int index, float progress);
}
