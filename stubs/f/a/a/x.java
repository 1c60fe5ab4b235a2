// Stand-in for the photo editor library's text style builder: applies colour and font to a TextView.
package f.a.a;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class x {
    public final Map<a_2, Object> a = new HashMap<>();

    public void a(TextView view) {
        Object color = a.get(a_2.COLOR);
        if (color instanceof Integer)
            view.setTextColor((Integer) color);
        Object font = a.get(a_2.FONT_FAMILY);
        if (font instanceof Typeface)
            view.setTypeface((Typeface) font);
    }

    public enum a_2 {
        COLOR, FONT_FAMILY
    }
}
