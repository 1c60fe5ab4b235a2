// Stand-in for the lifecycle AndroidViewModel: maps the obfuscated name onto the real class.
package d.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }
}
