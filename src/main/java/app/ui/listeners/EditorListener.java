/*
 * Implementation of f_2.c_2 that only stores the editor activity it is given.
 */
package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.EditorActivity;

import e.j.a.f_2;

public class EditorListener implements f_2.c_2
 {
	public final EditorActivity activity;

	public EditorListener(EditorActivity activity)
 	{
		this.activity = activity;
	}
}
