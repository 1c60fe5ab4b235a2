package app.ui.adapter;

import androidx.fragment.app.Fragment;

import d.m.a.j;

import java.util.ArrayList;

/**
 * Count and pages come straight from fragments; a position outside the list throws.
 */
public class PagerFragmentAdapter extends d.m.a.q {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public PagerFragmentAdapter(j fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment k(int position) {
        return fragments.get(position);
    }

}
