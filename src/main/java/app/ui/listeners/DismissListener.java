/*
 * Shared dialog button listener that only dismisses the dialog that was clicked.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener
{
	public static final DismissListener instance = new DismissListener();

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	private DismissListener() {}
}
