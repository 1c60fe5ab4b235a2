package app.data;

import app.music.model.ExportSettings;

/**
 * Single-method callback that hands one ExportSettings back to its caller.
 */
public interface MusicCallback
{
	void onResult(ExportSettings task);
}
