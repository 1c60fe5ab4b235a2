package app.video.trim.callbacks;

/**
 * Progress of VideoTrimmer.trim: rate is 0..100 and timeSec the seconds of the range written so far.
 */
public interface SaveCallback {

    void onProgress(int rate, double timeSec);
}
