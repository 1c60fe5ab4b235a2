/*
 * Callback interface that hands a single ExportSettings value to onResult.
 */
package app.data;

import app.music.model.ExportSettings;

public interface DraftCallback
{
	void onResult(ExportSettings task);
}
