// Stand-in for the video trimmer's frame strip: frames taken along the video with MediaMetadataRetriever, drawn side by side.
package com.ahmedbadereldin.videotrimmer.customVideoViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TileView extends View {

    public List<Bitmap> frames = new ArrayList<>();

    public TileView(Context context) {
        this(context, null);
    }

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes one frame per square tile of the strip (10 before layout), evenly spread over the
     * video; frames the retriever cannot give are skipped. An unreadable video leaves the strip empty.
     */
    public void setVideo(Uri uri) {
        frames.clear();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationUs = duration == null ? 0 : Long.parseLong(duration) * 1000;
            int count = getWidth() > 0 && getHeight() > 0 ? Math.max(1, (getWidth() + getHeight() - 1) / getHeight()) : 10;
            for (int i = 0; i < count; i++) {
                Bitmap frame = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    frames.add(frame);
                }
            }
        } catch (RuntimeException e) {
            frames.clear();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames.isEmpty()) {
            return;
        }
        float tile = (float) getWidth() / frames.size();
        for (int i = 0; i < frames.size(); i++) {
            canvas.drawBitmap(frames.get(i), null, new Rect((int) (i * tile), 0, (int) ((i + 1) * tile), getHeight()), null);
        }
    }
}
