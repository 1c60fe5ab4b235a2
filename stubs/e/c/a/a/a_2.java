// Stand-in for a library helper class: inflates a layout with the parent's LayoutInflater.
package e.c.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    public static View H(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
