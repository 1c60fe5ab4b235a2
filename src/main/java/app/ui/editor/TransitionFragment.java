/*
 * Shows a horizontal strip of transition thumbnails and tells the host which one was tapped
 * through TransitionListener. onAttach takes the host context as the listener. onCreateView then
 * builds the thumbnail list and gives the adapter a callback that forwards the tapped position.
 */
package app.ui.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sosfilter.snapping.R;

import java.util.ArrayList;

import app.ui.adapter.FrameImageAdapter;

public class TransitionFragment extends Fragment {
	public interface TransitionListener {
		void onTransitionSelected(int transition);
	}
	
	public TransitionListener listener;
	public RecyclerView recyclerView;
	
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The host context must implement TransitionListener, or this cast throws
		// ClassCastException on attach.
		listener = (TransitionListener) context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_transition, container, false);
		
		recyclerView = (RecyclerView) view.findViewById(R.id.trans_rv);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		
		// The order here fixes the number each thumbnail reports; trans3 is absent, so trans4 sits
		// at index 3.
		ArrayList<Integer> ids = new ArrayList<>();
		ids.add(R.drawable.trans0);
		ids.add(R.drawable.trans1);
		ids.add(R.drawable.trans2);
		ids.add(R.drawable.trans4);
		ids.add(R.drawable.trans5);
		ids.add(R.drawable.trans6);
		ids.add(R.drawable.trans7);
		ids.add(R.drawable.trans8);
		ids.add(R.drawable.trans9);
		ids.add(R.drawable.trans10);
		ids.add(R.drawable.trans11);
		ids.add(R.drawable.trans12);
		
		// Sends the tapped position, not the drawable id, e.g. tapping trans5 reports 4.
		FrameImageAdapter transAdapter = new FrameImageAdapter(getContext(), ids, pos -> listener.onTransitionSelected(pos), true);
		recyclerView.setAdapter(transAdapter);
		
		return view;
	}
}
