// Stand-in for the fragment manager handle of the fragment library: wraps a real androidx FragmentManager.
package d.m.a;

import androidx.fragment.app.FragmentManager;

public class j {
    public final FragmentManager a;

    public j(FragmentManager a) {
        this.a = a;
    }
}
