// Stand-in for the fragment pager adapter of the fragment library: maps c()/k(int) onto the real FragmentPagerAdapter.
package d.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class q extends FragmentPagerAdapter {

    public q(j fm) {
        super(fm.a);
    }

    public abstract int c();

    public abstract Fragment k(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Fragment getItem(int position) {
        return k(position);
    }
}
