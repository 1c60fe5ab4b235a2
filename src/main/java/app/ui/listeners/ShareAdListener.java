/*
 * Subclass of c_2 that keeps the share activity; its override of d takes an m value and does
 * nothing.
 */
package app.ui.listeners;

import com.sosfilter.snapping.UI.activities.ShareActivity;

import e.h.b.a.a.c_2;
import e.h.b.a.a.m;

public class ShareAdListener extends c_2
 {
	public final ShareActivity activity;

	public ShareAdListener(ShareActivity activity)
 	{
		this.activity = activity;
	}

	public void d(m error)
	{
	}
}
