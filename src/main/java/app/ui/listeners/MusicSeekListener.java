/*
 * Singleton progress listener that passes each reported value to MusicActivity.handleProgress.
 */
package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.MusicActivity;

import app.media.ads.AudioFileReader;

public final class MusicSeekListener implements AudioFileReader.ProgressListener
 {
	/**
	 * One shared instance, since the constructor is private.
	 */
	public static final MusicSeekListener instance = new MusicSeekListener();

	private MusicSeekListener() {}

	@Override
	public final boolean onProgress(double d)
 	{
		MusicActivity.handleProgress(d);
		return true;
	}
}
