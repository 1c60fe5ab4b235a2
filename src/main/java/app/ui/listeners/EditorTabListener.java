/*
 * Tab selection listener for the editor that recolors each tab icon to show which tab is selected.
 */
package app.ui.listeners;

import android.os.Build;

import com.google.android.material.tabs.TabLayout;
import com.sosfilter.snapping.R;
import com.sosfilter.snapping.UI.activities.EditorActivity;

public class EditorTabListener implements TabLayout.OnTabSelectedListener
{
	public final EditorActivity activity;

	public EditorTabListener(EditorActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * onTabSelected tints the tab with the accent color and onTabUnselected sets it back to white.
	 */
	public void onTabSelected(TabLayout.Tab tab)
	{
		// Context.getColor(int) needs API 23, so on older versions the icons keep their color. A
		// tab with no icon throws NullPointerException here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			tab.getIcon().setTint(this.activity.getColor(R.color.colorAccent));
	}

	public void onTabUnselected(TabLayout.Tab tab)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			tab.getIcon().setTint(this.activity.getColor(R.color.white));
	}

	/**
	 * Reselecting a tab leaves its tint unchanged.
	 */
	public void onTabReselected(TabLayout.Tab tab)
	{

	}
}
