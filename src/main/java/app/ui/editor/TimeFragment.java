/*
 * Shows a single seek bar and passes its value to the host's TimeListener, which onAttach takes
 * from the host context.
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

import com.sosfilter.snapping.R;

public class TimeFragment extends Fragment {
	public interface TimeListener {
		void onTimeChanged(int time);
	}
	
	public TimeListener listener;
	public SeekBar timeSeekBar;
	
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The host context must implement TimeListener, or this cast throws ClassCastException on
		// attach.
		listener = (TimeListener) context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_time, container, false);
		timeSeekBar = (SeekBar) view.findViewById(R.id.time_seekbar);
		timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Reports only when the user lifts the finger, so one drag yields one
				// onTimeChanged call with the final progress rather than every value in between.
				listener.onTimeChanged(seekBar.getProgress());
			}
		});
		return view;
	}
}
