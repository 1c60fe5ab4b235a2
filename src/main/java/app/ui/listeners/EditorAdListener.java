/*
 * Subclass of c_2 that keeps the editor activity; its override of d takes an m value and does
 * nothing.
 */
package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.EditorActivity;

import e.h.b.a.a.c_2;
import e.h.b.a.a.m;

public class EditorAdListener extends c_2
{
	public final EditorActivity activity;

	public EditorAdListener(EditorActivity activity)
	{
		this.activity = activity;
	}

	public void d(m error)
	{
	}
}
