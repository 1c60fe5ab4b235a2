/*
 * Shows a percentage in the editor's percent text, computed from a count and a total.
 */
package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.EditorActivity;

import e.j.a.l.c_2;

public class EditorProgressListener implements c_2.b_2
{
	public final EditorActivity activity;
	public final String path;

	public EditorProgressListener(EditorActivity activity, String path)
 	{
		this.activity = activity;
		this.path = path;
	}

	public void a(int i, int fileSize)
 	{
		// The long multiply keeps i times 100 from overflowing. For example, 250 of 1000 gives
		// 25%. A fileSize of 0 throws ArithmeticException.
		this.activity.percentText.setText(i * 100L / (fileSize) + "%");
	}
}
