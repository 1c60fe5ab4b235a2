// Stand-in for the slideshow library's MP4 writer: encodes RGB frames into an H.264 MP4 with jcodec.
package e.j.a.l;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.File;
import java.io.IOException;

public class c_2 {

    public interface b_2 {
        void a(int bytesWritten, int fileSize);
    }

    public final FileChannelWrapper channel;
    public final SequenceEncoder encoder;
    public final int count;
    public final b_2 progress;
    public int frames;

    /**
     * Opens path for count frames that last frameMs milliseconds each; progress may be null.
     */
    public c_2(String path, int frameMs, int count, b_2 progress) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        channel = NIOUtils.writableChannel(file);
        encoder = new SequenceEncoder(channel, Rational.R(1000, frameMs), Format.MOV, Codec.H264, null);
        this.count = count;
        this.progress = progress;
    }

    /**
     * Encodes one frame of w x h ARGB pixels (w and h even), then reports the bytes written so far
     * against the size the file reaches at this rate.
     */
    public void a(int[] argb, int w, int h) throws IOException {
        Picture picture = Picture.create(w, h, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        for (int i = 0, j = 0; i < w * h; i++) {
            data[j++] = (byte) (((argb[i] >> 16) & 0xff) - 128);
            data[j++] = (byte) (((argb[i] >> 8) & 0xff) - 128);
            data[j++] = (byte) ((argb[i] & 0xff) - 128);
        }
        encoder.encodeNativeFrame(picture);
        frames++;
        if (progress != null) {
            long written = channel.position();
            progress.a((int) written, (int) Math.max(1, written * count / frames));
        }
    }

    /**
     * Writes the MP4 header and closes the file.
     */
    public void b() throws IOException {
        try {
            encoder.finish();
        } finally {
            channel.close();
        }
    }
}
