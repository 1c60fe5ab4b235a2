// Stand-in for the material bottom-sheet dialog fragment: a real DialogFragment shown at the bottom, obfuscated names mapped.
package e.h.b.b.r;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import d.m.a.j;

public class d_2 extends DialogFragment {
    public int Y;
    public int Z;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D(savedInstanceState);
        setStyle(Y, Z);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        O(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void D(Bundle savedInstanceState) {
    }

    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void O(View view, Bundle savedInstanceState) {
    }

    public Context k() {
        return getContext();
    }

    public FragmentActivity g() {
        return getActivity();
    }

    public j j() {
        return new j(getChildFragmentManager());
    }

    public void k0() {
        dismiss();
    }
}
