/*
 * Shows one sticker drawable as the page's whole view, taken from the stickers table at the index
 * given to newInstance.
 */
package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.sosfilter.snapping.R;

/**
 * One page of the sticker pager, showing the sticker of its category.
 */
public class StickerFragment extends Fragment {

    public static final int[] stickers = {R.drawable.sticker_1_1, R.drawable.sticker_2_1, R.drawable.sticker_4_1,
            R.drawable.sticker_5_1, R.drawable.sticker_6_1, R.drawable.sticker_7_1, R.drawable.sticker_8_1,
            R.drawable.sticker_9_1, R.drawable.sticker_10_1, R.drawable.sticker_12_1};

    public StickerListener listener;
    public int index;

    public static StickerFragment newInstance(int index) {
        StickerFragment fragment = new StickerFragment();
        // index is kept in a field rather than the arguments Bundle, so only an instance built by
        // newInstance has it set.
        fragment.index = index;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView sticker = new ImageView(inflater.getContext());
        // index must lie in 0..9, the ten entries of stickers.
        sticker.setImageResource(stickers[index]);
        return sticker;
    }

    public interface StickerListener {
    }
}
