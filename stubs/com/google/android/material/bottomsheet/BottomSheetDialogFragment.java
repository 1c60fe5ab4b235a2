// Stand-in for the material bottom-sheet dialog fragment: a real DialogFragment shown at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
