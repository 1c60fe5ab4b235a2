package app.ui.listeners;

import android.app.Activity;
import android.os.Build;

import com.google.android.material.tabs.TabLayout;
import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.EditorActivity;

public class EditorTabListener implements TabLayout.d_2
{
	public final EditorActivity activity;

	public EditorTabListener(EditorActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * c tints the tab with the accent color and b sets it back to white.
	 */
	public void c(TabLayout.g_2 tab)
	{
		// Context.getColor(int) needs Android M, so older versions leave the tint unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			tab.a.setTint(((Activity) this.activity).getColor(R.color.colorAccent));
	}

	public void b(TabLayout.g_2 tab)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			tab.a.setTint(((Activity) this.activity).getColor(R.color.white));
	}

	public void a(TabLayout.g_2 tab)
	{

	}
}
