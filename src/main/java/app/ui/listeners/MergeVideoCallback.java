/*
 * Callback for a video merge that writes to path. On success it opens the output file in a video
 * viewer and closes the activity; progress and failure are only logged.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import b.e_2;

import com.sosfilter.snapping.UI.activities.MergeVideoActivity;

import java.io.File;

public class MergeVideoCallback implements e_2
{
	public final MergeVideoActivity activity;
	public final String path;

	public MergeVideoCallback(MergeVideoActivity activity, String path)
	{
		this.activity = activity;
		this.path = path;
	}

	public void a()
 	{
		Log.d("Status", "Success");

		this.activity.runOnUiThread(() -> {
			// A Handler on the main looper delays the viewer launch by 1000 ms; runOnUiThread has
			// already moved the work onto the UI thread.
			new Handler(Looper.getMainLooper()).postDelayed(() -> {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The file is shared through a content URI from the app's FileProvider. Its
				// authority is the package name plus .fileprovider and must match the provider
				// declared in the manifest.
				intent.setDataAndType(FileProvider.getUriForFile
						(this.activity.getApplicationContext(), this.activity.getPackageName() + ".fileprovider", new File(this.path)), "video/mp4");
				// Lets the viewer read the file.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				this.activity.startActivity(intent);
				// The activity finishes right after the viewer starts, so it does not stay in the
				// back stack.
				this.activity.finish();
			}, 1000);
		});

	}

	public void b(float percent)
 	{
		Log.d("Progress", percent + "");
	}

	public void c()
	{
		// Failure is only logged; the activity stays open and shows nothing to the user.
		Log.d("Fail", ":'(");
	}
}
