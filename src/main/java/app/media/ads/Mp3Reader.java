/*
 * Indexes MPEG audio frames in a file so that a run of them can be copied out. scan walks the file
 * in 12-byte header windows and stores each valid frame's offset, size and one byte-derived value
 * in growing parallel arrays. It reports progress as it goes and skips ahead to the next frame.
 * copyRange uses file and those arrays, so scan must run first on the same reader.
 */
package app.media.ads;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Reader extends AudioFileReader {

	public static int[] bitratesMpeg1 = new int[] { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0 };
	public static int[] bitratesMpeg2 = new int[] { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0 };
	public static int[] sampleRatesMpeg1 = new int[] { 44100, 48000, 32000, 0 };
	public static int[] sampleRatesMpeg2 = new int[] { 22050, 24000, 16000, 0 };

	public int fileLength;
	public int[] frameOffsets;
	public int[] frameSizes;
	public int[] frameDataSizes;
	public int frameCount;

	public int capacity;
	public int bitrateSum;
	public int averageBitrate;
	public int minBitrate;
	public int maxBitrate;

	public static AudioFileReader.Factory createFactory() {
		return new AudioFileReader.Factory() {
			@Override
			public String[] supportedExtensions() {
				return new String[] { "mp3" };
			}
			@Override
			public AudioFileReader create() {
				return new Mp3Reader();
			}
		};
	}

	@Override
	public void scan(File inputFile) throws FileNotFoundException, IOException {
		file = inputFile;

		// State is reset here, so scanning again replaces earlier results; minBitrate starts at
		// 255 so the first recorded value lowers it.
		frameCount = 0;
		capacity = 64;
		frameOffsets = new int[capacity];
		frameSizes = new int[capacity];
		frameDataSizes = new int[capacity];
		bitrateSum = 0;
		minBitrate = 255;
		maxBitrate = 0;

		fileLength = (int)file.length();
		try (FileInputStream inputStream = new FileInputStream(file)) {
			byte[] buf = new byte[12]; // buffer for reading header data
			int pos = 0; // position in the buffer
			// The loop stops once 12 or fewer bytes remain, so a file of 12 bytes or less yields
			// no frames.
			for (int offset = 0; offset < fileLength - 12; ) {
				// Fill the buffer
				while (pos < buf.length) {
					int count = inputStream.read(buf, pos, buf.length - pos);
					if (count < 0) break;
					pos += count;
				}
				if (pos < buf.length) break;
				// Search for 0xFF indicating start of header block
				pos = 0;
				while (pos < buf.length) {
					if (buf[pos] == (byte)0xff) break;
					pos++;
				}
				ProgressListener listener = progressListener;
				if (listener != null) {
					// Completion is offset divided by fileLength; a listener returning false ends
					// the scan early, but the average is still computed afterwards.
					boolean cont = listener.onProgress(1.0 *  offset / fileLength);
					if (!cont) break;
				}
				// Did we find the header block
				if (pos > 0) {
					// Didn't find header block yet
					for (int i = 0; i < buf.length - pos; i++) {
						buf[i] = buf[i + pos];
					}
					// With no 0xFF in the window, pos is 12, nothing is shifted, offset advances
					// by 12 and the next fill reads a fresh window.
					offset += pos;
					pos = buf.length - pos;
				} else {
					// Check for MPEG version
					int version = 0;
					if (buf[1] == (byte)0xfa || buf[1] == (byte)0xfb) {
						// MPEG 1
						version = 1;
					} else if (buf[1] == (byte)0xf2 || buf[1] == (byte)0xf3) {
						// MPEG2
						version = 2;
					}
					if (version == 0) {
						// False start, Skip the 0xFF and we'll search again
						for (int i = 0; i < buf.length - 1; i++) {
							buf[i] = buf[i + 1];
						}
						offset++;
						pos = buf.length - 1;
						continue;
					}
					// read bitrate and sample rate from header
					int bitrateIndex;
					int sampleRate;
					if (version == 1) {
						// Example: a buf[2] of 0x90 gives bitrate index 9 (128 for MPEG 1) and
						// sample-rate index 0 (44100); a zero table entry counts as a false start.
						bitrateIndex = (buf[2] & 0xf0) >> 4;
						sampleRate = sampleRatesMpeg1[(buf[2] & 0xc) >> 2];
					} else {
						bitrateIndex = (buf[2] & 0xf0) >> 4;
						sampleRate = sampleRatesMpeg2[(buf[2] & 0xc) >> 2];
					}
					int bitrate = version == 1 ? bitratesMpeg1[bitrateIndex] : bitratesMpeg2[bitrateIndex];
					if (bitrate == 0 || sampleRate == 0) {
						// False start
						for (int i = 0; i < buf.length - 2; i++) {
							buf[i] = buf[i + 2];
						}
						offset += 2;
						pos = buf.length - 2;
						continue;
					}
					int pad = (buf[2] & 0x2) >> 1; // Some mp3 files have an extra padding slot
					// For 128 kbps at 44100 Hz: 128 * 144000 / 44100 = 417 by integer division,
					// plus 1 when the padding bit is set.
					int frameSize = (bitrate * 144 * 1000) / sampleRate + pad;

					int keyFrame = 0;
					// The stored value is 8 bits gathered from bytes 9 to 11, at positions that
					// depend on version and channel mode; stereo MPEG 2 stores 0. minBitrate and
					// maxBitrate track this value.
					if ((buf[3] & 0xc0) == 0xc0) {
						// Mono
						keyFrame = version == 1 ? ((buf[10] & 0x1) << 7) + ((buf[11] & 0xfe) >> 1) : ((buf[9] & 0x3) << 6) + ((buf[10] & 0xfc) >> 2);
					} else {
						// Stereo
						keyFrame = version == 1 ? ((buf[9] & 0x7f) << 1) + ((buf[10] & 0x80) >> 7) : 0;
					}
					bitrateSum += bitrate;
					frameOffsets[frameCount] = offset;
					frameSizes[frameCount] = frameSize;
					frameDataSizes[frameCount] = keyFrame;
					// Get some stats
					if (keyFrame < minBitrate) minBitrate = keyFrame;
					if (keyFrame > maxBitrate) maxBitrate = keyFrame;
					// Increment frame count
					frameCount++;
					if (frameCount == capacity) {
						// Start saving memory as soon as we know roughly how big this file is
						averageBitrate = bitrateSum / frameCount;
						// Example: a 4,000,000-byte file averaging 128 at 44100 Hz gives 4,000,000
						// / 128 * 44100 / 144000 = 9570 frames, padded by 10% to 10527. The long
						// type lets larger files exceed int range here.
						long estimatedFrameCount = (long)fileLength / averageBitrate * sampleRate / 144000;
						long estimatedCap = estimatedFrameCount * 11 / 10;
						// A file cannot hold more frames than it has bytes
						if (estimatedCap > fileLength) estimatedCap = fileLength;
						int newCap = (int)estimatedCap;
						if (newCap < capacity * 2) newCap = capacity * 2;
						int[] newFrameOffsets = new int[newCap];
						int[] newFrameSizes = new int[newCap];
						int[] newFrameDataSizes = new int[newCap];
						for (int i = 0; i < frameCount; i++) {
							newFrameOffsets[i] = frameOffsets[i];
							newFrameSizes[i] = frameSizes[i];
							newFrameDataSizes[i] = frameDataSizes[i];
						}
						frameOffsets = newFrameOffsets;
						frameSizes = newFrameSizes;
						frameDataSizes = newFrameDataSizes;
						capacity = newCap;
					}
					// Skip all of this frame
					inputStream.skip(frameSize - 12);
					offset += frameSize;
					pos = 0;
				}
			}
		}
		if (frameCount > 0) {
			averageBitrate = bitrateSum / frameCount;
		} else {
			averageBitrate = 0;
		}
	}

	@Override
	public void copyRange(File outFile, int startFrame, int frameCount) throws IOException {
		outFile.createNewFile();
		try (FileInputStream in = new FileInputStream(file);
				FileOutputStream out = new FileOutputStream(outFile)) {
			// The buffer is sized to the largest frame in the range, so every frame fits in one
			// read.
			int bufSize = 0;
			for (int i = 0; i < frameCount; i++) {
				if (frameSizes[startFrame + i] > bufSize) bufSize = frameSizes[startFrame + i];
			}
			byte[] buf = new byte[bufSize];
			int bytePos = 0;
			for (int i = 0; i < frameCount; i++) {
				// Offsets from scan only increase by at least a frame size, so skipBytes is never
				// negative; gaps between frames are skipped, not copied.
				int skipBytes = frameOffsets[startFrame + i] - bytePos;
				int readBytes = frameSizes[startFrame + i];
				if (skipBytes > 0) {
					in.skip(skipBytes);
					bytePos += skipBytes;
				}
				in.read(buf, 0, readBytes);
				out.write(buf, 0, readBytes);
				bytePos += readBytes;
			}
		}
	}
}
