// Stand-in for the material TabLayout: a scrollable row of tabs, filled from a ViewPager's pages.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

    public final LinearLayout strip;
    public final List<Tab> tabs = new ArrayList<>();
    public final List<OnTabSelectedListener> listeners = new ArrayList<>();
    public Tab selected;
    public ViewPager pager;
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selected)
                tabs.get(position).select();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null)
            pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        // Unlike the library, no observer is put on the adapter, so tabs are built once here, and
        // a later change to the page count or titles needs another call.
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        if (pager == null)
            return;
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(this, i, adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view);
        }
        if (pager.getCurrentItem() < count)
            tabs.get(pager.getCurrentItem()).select();
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners))
                l.onTabReselected(tab);
            return;
        }
        // Only the tab views' selected state shows the choice here; the library also draws and
        // moves a selection indicator.
        selected = tab;
        if (old != null)
            old.view.setSelected(false);
        tab.view.setSelected(true);
        if (pager != null && pager.getCurrentItem() != tab.position)
            pager.setCurrentItem(tab.position);
        // Listeners run in the order they were added, whereas the library calls them last-added
        // first.
        List<OnTabSelectedListener> copy = new ArrayList<>(listeners);
        if (old != null)
            for (OnTabSelectedListener l : copy)
                l.onTabUnselected(old);
        for (OnTabSelectedListener l : copy)
            l.onTabSelected(tab);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        public Drawable icon;
        public final TabLayout parent;
        public final int position;
        public final TextView view;

        public Tab(TabLayout parent, int position, CharSequence text) {
            this.parent = parent;
            this.position = position;
            Context context = parent.getContext();
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            view = new TextView(context);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> select());
        }

        public Tab setIcon(int drawableRes) {
            icon = parent.getContext().getDrawable(drawableRes).mutate();
            int size = (int) (24 * parent.getContext().getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, icon, null, null);
            return this;
        }

        public Drawable getIcon() {
            return icon;
        }

        public void select() {
            parent.selectTab(this);
        }
    }
}
