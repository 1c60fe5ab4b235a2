/*
 * Shows a bottom sheet that pages through ten sticker fragments, with one tab per page.
 * onViewCreated builds one StickerFragment for each index from 0 to 9 and registers this dialog as
 * each fragment's listener. It hands the fragments to a pager adapter in that order, links the tab
 * strip to the pager, and then gives every tab its icon.
 */
package app.ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.sosfilter.snapping.R;

import app.ui.adapter.PagerFragmentAdapter;
import app.sticker.StickerFragment;

public class StickersDialog extends BottomSheetDialogFragment implements StickerFragment.StickerListener {

    public StickerHost host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Normal dialog style with the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stickers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        TabLayout tabStickers = view.findViewById(R.id.sticker_tab);
        ViewPager viewPager = view.findViewById(R.id.stickers_pager);

        // The child fragment manager ties the pages' lifecycle to this dialog rather than to the
        // hosting activity.
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager());
        // Each page gets its own fragment built with its index, and the order of the adds below
        // sets the page order.
        StickerFragment stickerFragment0 = StickerFragment.newInstance(0);
        // Every page reports to this dialog through its listener field, so a page added without
        // this assignment would have no listener set.
        stickerFragment0.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment0);
        StickerFragment stickerFragment1 = StickerFragment.newInstance(1);
        stickerFragment1.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment1);
        StickerFragment stickerFragment2 = StickerFragment.newInstance(2);
        stickerFragment2.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment2);
        StickerFragment stickerFragment3 = StickerFragment.newInstance(3);
        stickerFragment3.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment3);
        StickerFragment stickerFragment4 = StickerFragment.newInstance(4);
        stickerFragment4.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment4);
        StickerFragment stickerFragment5 = StickerFragment.newInstance(5);
        stickerFragment5.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment5);
        StickerFragment stickerFragment6 = StickerFragment.newInstance(6);
        stickerFragment6.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment6);
        StickerFragment stickerFragment7 = StickerFragment.newInstance(7);
        stickerFragment7.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment7);
        StickerFragment stickerFragment8 = StickerFragment.newInstance(8);
        stickerFragment8.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment8);
        StickerFragment stickerFragment9 = StickerFragment.newInstance(9);
        stickerFragment9.listener = this;
        pagerFragmentAdapter.fragments.add(stickerFragment9);

        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages.
        viewPager.setAdapter(pagerFragmentAdapter);
        tabStickers.setupWithViewPager(viewPager);
        // getTabAt returns null for an index with no page, so these ten calls need all ten pages
        // above to be present. Removing a page without also removing its icon line would throw
        // here.
        tabStickers.getTabAt(0).setIcon(R.drawable.sticker_1_1);
        tabStickers.getTabAt(1).setIcon(R.drawable.sticker_2_1);
        tabStickers.getTabAt(2).setIcon(R.drawable.sticker_4_1);
        tabStickers.getTabAt(3).setIcon(R.drawable.sticker_5_1);
        tabStickers.getTabAt(4).setIcon(R.drawable.sticker_6_1);
        tabStickers.getTabAt(5).setIcon(R.drawable.sticker_7_1);
        tabStickers.getTabAt(6).setIcon(R.drawable.sticker_8_1);
        tabStickers.getTabAt(7).setIcon(R.drawable.sticker_9_1);
        tabStickers.getTabAt(8).setIcon(R.drawable.sticker_10_1);
        tabStickers.getTabAt(9).setIcon(R.drawable.sticker_12_1);
    }

    public interface StickerHost {
    }
}
