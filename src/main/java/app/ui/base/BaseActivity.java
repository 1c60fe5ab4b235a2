/*
 * Base activity that gives subclasses a blocking progress dialog, a short message display and a
 * hook for permission results. showSnackbar shows a message as a snackbar on the content view, or
 * as a toast when that view is missing. It registers the snackbar with the shared SnackbarManager
 * directly, working under its lock with its current and next records. onRequestPermissionsResult
 * passes only the first result of request code 52 to onPermissionResult.
 */
package app.ui.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{

	public ProgressDialog progressDialog;

	/**
	 * Subclasses override this hook; the default ignores the result.
	 */
	public void onPermissionResult(boolean success, String permission)
	{}

	public void dismissProgress()
	{
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public void showProgress(String message)
	{
		// Each call replaces the field, so dismissProgress closes only the dialog shown most
		// recently.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The user cannot cancel the dialog, so it stays open until dismissProgress is called.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public void showSnackbar(String message)
	{
		View view = findViewById(android.R.id.content);
		if (view != null)
		{
			Snackbar snack = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
			// Hand the snackbar over to the snackbar manager with its effective duration
			SnackbarManager mgr = SnackbarManager.getInstance();
			int duration = snack.duration;
			// An indefinite snackbar keeps its duration. On Android Q and later, other durations
			// go through the accessibility manager, which can lengthen the timeout for content
			// with icons and text.
			if (duration != Snackbar.LENGTH_INDEFINITE)
 			{
				duration = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? snack.accessibilityManager.getRecommendedTimeoutMillis(duration,  (AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT)) : duration;
			}
			SnackbarManager.Callback callback = snack.managerCallback;
			synchronized (mgr.lock)
 			{
				// If this snackbar is already showing, only its duration changes, and its pending
				// timeout is removed and scheduled again.
				if (mgr.isCurrentSnackbarLocked(callback))
 				{
					mgr.currentSnackbar.duration = duration;
					mgr.handler.removeCallbacksAndMessages(mgr.currentSnackbar);
					mgr.scheduleTimeoutLocked(mgr.currentSnackbar);
				}
				else
 				{
					// Otherwise it becomes the next record, and an existing next record for the
					// same callback is reused.
					if (mgr.isNextSnackbarLocked(callback))
 				{
						mgr.nextSnackbar.duration = duration;
					}
					else
 				{
						mgr.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
					}
					// A current snackbar is asked to dismiss; if that succeeds, the method returns
					// and the new record waits as next.
					if (mgr.currentSnackbar != null && mgr.cancelSnackbarLocked(mgr.currentSnackbar, 4))
 					{
						return;
					}
					// With no current snackbar to dismiss, the next record is shown at once.
					mgr.currentSnackbar = null;
					mgr.showNextSnackbarLocked();
				}
			}
		}
		else
 			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Only request code 52 with a non-empty result is handled, and only the first permission
		// is reported, so a request for several permissions passes on just its first entry.
		if (requestCode == 52 && grantResults.length > 0)
			onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
	}
}
