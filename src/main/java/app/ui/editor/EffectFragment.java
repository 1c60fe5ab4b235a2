/*
 * Shows a horizontal strip of effect thumbnails and an opacity bar, and reports each choice to the
 * host through EffectListener. onAttach takes the host context as the listener. onCreateView then
 * builds the id list, turns any preset initialEffect into a list index, and wires tile taps and
 * bar releases. Both paths share selectedEffect and alpha: a tap sends the tapped id with the
 * stored alpha, while a release stores the new alpha and resends the selected id.
 */
package app.ui.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.FrameImageAdapter;

public class EffectFragment extends Fragment {
	public interface EffectListener {
		void onEffectSelected(int effectId, int alpha);
	}
	
	public EffectListener listener;
	public RecyclerView recyclerView;
	public SeekBar alphaSeekBar;
	public FrameImageAdapter adapter;
	
	public List<Integer> effectIds;
	
	/**
	 * Opacity sent with every selection; starts at 70 and changes only when the bar is released.
	 */
	public int alpha = 70;
	public int selectedEffect = 0;
	
	/**
	 * Drawable id to preselect, where -1 means none; it is read only in onCreateView, so it must
	 * be set before the view is created.
	 */
	public int initialEffect = -1;
	
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The host context must implement EffectListener, or this cast throws ClassCastException
		// when the fragment attaches.
		listener = (EffectListener) context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_effect, container, false);
		
		recyclerView = (RecyclerView) view.findViewById(R.id.effect_rv);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		alphaSeekBar = (SeekBar) view.findViewById(R.id.alpha_seekbar);
		
		effectIds = new ArrayList<>();
		effectIds.add(R.drawable.none);
		effectIds.add(R.drawable.e1);
		effectIds.add(R.drawable.e2);
		effectIds.add(R.drawable.e3);
		effectIds.add(R.drawable.e4);
		effectIds.add(R.drawable.e8);
		effectIds.add(R.drawable.e9);
		effectIds.add(R.drawable.e10);
		effectIds.add(R.drawable.e11);
		effectIds.add(R.drawable.e12);
		effectIds.add(R.drawable.e13);
		effectIds.add(R.drawable.e14);
		effectIds.add(R.drawable.e15);
		effectIds.add(R.drawable.e16);
		effectIds.add(R.drawable.e18);
		effectIds.add(R.drawable.e19);
		effectIds.add(R.drawable.e20);
		
		// Turns the preset drawable id into its list position, e.g. R.drawable.e3 gives index 3;
		// an id not in the list leaves selectedEffect unchanged.
		if (initialEffect != -1) {
			for (int i = 0; i < effectIds.size(); i++) {
				if (initialEffect == effectIds.get(i)) {
					selectedEffect = i;
				}
			}
		}
		
		adapter = new FrameImageAdapter(getContext(), effectIds, pos -> {
			if (effectIds.get(pos) == R.drawable.none) {
				// none
				alphaSeekBar.setVisibility(View.INVISIBLE);
				// The none tile reports -1 instead of its drawable id, so the listener can tell
				// that no effect is chosen.
				listener.onEffectSelected(-1, alpha);
				selectedEffect = pos;
			} else {
				alphaSeekBar.setVisibility(View.VISIBLE);
				listener.onEffectSelected(effectIds.get(pos), alpha);
				selectedEffect = pos;
			}
			
		}, false);
		
		adapter.setSelectedPosition(selectedEffect);
		
		recyclerView.setAdapter(adapter);
		
		alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The stored alpha is reused by later selections. Releasing the bar resends the
				// drawable id at the current selectedEffect position.
				alpha = seekBar.getProgress();
				listener.onEffectSelected(effectIds.get(selectedEffect), alpha);
			}
		});
		// Sets the bar's visibility for the first selection, because the tap handler only runs on
		// later taps; index 0 is the none tile.
		if (selectedEffect == 0) {
			alphaSeekBar.setVisibility(View.INVISIBLE);
		} else {
			alphaSeekBar.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
}
