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
    public final List<g_2> tabs = new ArrayList<>();
    public final List<d_2> listeners = new ArrayList<>();
    public g_2 selected;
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

    public void addOnTabSelectedListener(d_2 listener) {
        listeners.add(listener);
    }

    public g_2 g(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null)
            pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        if (pager == null)
            return;
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            g_2 tab = new g_2(this, i, adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view);
        }
        if (pager.getCurrentItem() < count)
            tabs.get(pager.getCurrentItem()).select();
    }

    public void selectTab(g_2 tab) {
        g_2 old = selected;
        if (old == tab) {
            for (d_2 l : new ArrayList<>(listeners))
                l.a(tab);
            return;
        }
        selected = tab;
        if (old != null)
            old.view.setSelected(false);
        tab.view.setSelected(true);
        if (pager != null && pager.getCurrentItem() != tab.position)
            pager.setCurrentItem(tab.position);
        List<d_2> copy = new ArrayList<>(listeners);
        if (old != null)
            for (d_2 l : copy)
                l.b(old);
        for (d_2 l : copy)
            l.c(tab);
    }

    public interface d_2 {
        void c(g_2 tab);

        void b(g_2 tab);

        void a(g_2 tab);
    }

    public static class g_2 {
        public Drawable a;
        public final TabLayout parent;
        public final int position;
        public final TextView view;

        public g_2(TabLayout parent, int position, CharSequence text) {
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

        public g_2 a(int drawableRes) {
            a = parent.getContext().getDrawable(drawableRes).mutate();
            int size = (int) (24 * parent.getContext().getResources().getDisplayMetrics().density);
            a.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, a, null, null);
            return this;
        }

        public void select() {
            parent.selectTab(this);
        }
    }
}
