/*
 * Drives the editor's progress panel: a and e show it, b and c hide it, and d updates the time
 * labels and the progress bar.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import com.sosfilter.snapping.UI.activities.EditorActivity;

import app.util.Helpers;
import e.j.a.o.a_2;

public class EditorSaveListener implements a_2.a_3
{
	public final EditorActivity activity;
	public final e.j.a.a_2 info;

	public EditorSaveListener(EditorActivity activity, e.j.a.a_2 info)
	{
		this.activity = activity;
		this.info = info;
	}

	public void a()
	{
		this.activity.progressLayout.setVisibility(View.VISIBLE);
	}

	public void b()
	{
		this.activity.progressLayout.setVisibility(View.GONE);
	}

	public void c()
	{
		this.activity.progressLayout.setVisibility(View.GONE);
	}

	public void d(int time)
	{
		this.activity.currentTimeText.setText(Helpers.formatTime(time));
		// The total label is written again on every update from info.e.
		this.activity.durationText.setText(Helpers.formatTime(info.e));

		// Integer percent of info.e, so 1500 of 6000 gives 25. If info.e is 0, this throws
		// ArithmeticException.
		int progress = time * 100 / info.e;

		// The animated setProgress overload exists only from Android N; older versions set the
		// value without animation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			this.activity.progressBar.setProgress(progress, true);
		else
			this.activity.progressBar.setProgress(progress);
	}

	public void e()
	{
		this.activity.progressLayout.setVisibility(View.VISIBLE);
	}
}
