/*
 * Builds synthetic MP3 files and checks AudioFileReader.open and Mp3Reader against them. open must
 * throw for a missing file and return null for names without an .mp3 extension. A scan must find
 * every frame's offset and size, release the file, and copy a frame range byte for byte. Open
 * files are detected through /proc/self/fd, so that check works only on Linux.
 */
package app.media.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Mp3ReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** junk zero bytes, then count 128 kbps 44.1 kHz frames with zero payload; odd frames are padded. */
    public static byte[] mp3(int junk, int count) {
        // count/2 of the frames have an odd index and get one extra byte; for example, count 3
        // needs junk + 1251 + 1 bytes.
        byte[] data = new byte[junk + count * 417 + count / 2];
        // at advances by the current frame's size before i is incremented, so frame i starts at
        // junk + 417·i + i/2.
        for (int i = 0, at = junk; i < count; at += 417 + i % 2, i++) {
            data[at] = (byte) 0xff;
            data[at + 1] = (byte) 0xfb;
            // Odd frames set 0x02 in the third byte, the only header difference, to match their
            // extra byte; the rest of each frame stays zero.
            data[at + 2] = (byte) (i % 2 == 0 ? 0x90 : 0x92);
        }
        return data;
    }

    /** Whether this process holds file open: Linux lists each open descriptor under /proc/self/fd. */
    static boolean isOpen(File file) throws Exception {
        // toRealPath resolves links in the temp path, so it can equal what the descriptor links
        // point to.
        Path path = file.toPath().toRealPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(path);
                } catch (IOException gone) {
                    return false;
                }
            });
        }
    }

    @Test
    public void openRejectsMissingFilesAndOtherNames() throws Exception {
        try {
            // A missing file must throw rather than return null.
            AudioFileReader.open(new File(tmp.getRoot(), "gone.mp3").getPath(), null);
            fail();
        } catch (FileNotFoundException expected) {
        }
        // Valid frame data isn't enough: both an extensionless name and .wav give null.
        for (String name : new String[]{"song", "song.wav"}) {
            File file = tmp.newFile(name);
            Files.write(file.toPath(), mp3(0, 3));
            assertNull(AudioFileReader.open(file.getPath(), null));
        }
    }

    @Test
    public void scanFindsEveryFrameAndCopyRangeWritesThem() throws Exception {
        // The upper-case extension must be accepted, and three junk bytes precede the first frame.
        File file = tmp.newFile("Song.MP3");
        byte[] data = mp3(3, 70);
        Files.write(file.toPath(), data);
        Mp3Reader reader = (Mp3Reader) AudioFileReader.open(file.getPath(), null);
        assertEquals(70, reader.frameCount);
        // The scan must not leave the file open.
        assertFalse(isOpen(file));
        for (int i = 0; i < 70; i++) {
            // For example, frame 3 starts at 3 + 1251 + 1 = 1255 and is 418 bytes long.
            assertEquals(3 + 417 * i + i / 2, reader.frameOffsets[i]);
            assertEquals(417 + i % 2, reader.frameSizes[i]);
        }
        File out = new File(tmp.getRoot(), "cut.mp3");
        // With start 1 and count 2, frame 1 begins at 3 + 417 = 420 and is 418 bytes, and frame 2
        // follows with 417, so the copy is bytes 420 to 1255.
        reader.copyRange(out, 1, 2);
        assertArrayEquals(Arrays.copyOfRange(data, 420, 420 + 418 + 417), Files.readAllBytes(out.toPath()));
    }
}
