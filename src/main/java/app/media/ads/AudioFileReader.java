/*
 * Opens an audio file with a reader chosen by its lowercase extension. The registry is filled once
 * by the static block from factories. open checks that the file exists, asks the matching Factory
 * for a new reader, hands it the progress listener and runs scan before returning it, so copyRange
 * works on scanned data.
 */
package app.media.ads;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class AudioFileReader {

	public interface ProgressListener {
		boolean onProgress(double completion);
	}

	public static Factory[] factories = { Mp3Reader.createFactory() };
	public static ArrayList<String> extensions = new ArrayList<String>();
	public static HashMap<String, Factory> factoriesByExtension = new HashMap<String, Factory>();
	static {
		// If two factories claim one extension, the later one wins in factoriesByExtension, while
		// extensions lists it twice.
		for (Factory factory : factories) {
			for (String ext : factory.supportedExtensions()) {
				extensions.add(ext);
				factoriesByExtension.put(ext, factory);
			}
		}
	}

	public interface Factory {
		String[] supportedExtensions();
		AudioFileReader create();
	}

	public static AudioFileReader open(String filename, ProgressListener progressListener) throws FileNotFoundException, IOException {
		File file = new File(filename);
		if (!file.exists()) {
			throw new FileNotFoundException(filename);
		}
		String[] nameSplit = file.getName().toLowerCase().split("\\.");
		// For example "Song.MP3" gives "mp3", while "song" or "song." split into one part and
		// return null rather than throwing.
		if (nameSplit.length < 2) return null;
		String extension = nameSplit[nameSplit.length - 1];
		Factory factory = factoriesByExtension.get(extension);
		if (factory == null) return null;
		AudioFileReader reader = factory.create();
		reader.progressListener = progressListener;
		reader.scan(file);
		return reader;
	}

	public abstract void scan(File file) throws FileNotFoundException, IOException;

	public abstract void copyRange(File outFile, int start, int length) throws IOException;

	public ProgressListener progressListener = null;
	public File file = null;
}
