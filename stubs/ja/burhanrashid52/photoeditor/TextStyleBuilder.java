// Stand-in for the photo editor library's text style builder: applies colour and font to a TextView.
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TextStyleBuilder {
    public final Map<TextStyle, Object> values = new HashMap<>();

    public void applyStyle(TextView view) {
        Object color = values.get(TextStyle.COLOR);
        if (color instanceof Integer)
            view.setTextColor((Integer) color);
        Object font = values.get(TextStyle.FONT_FAMILY);
        if (font instanceof Typeface)
            view.setTypeface((Typeface) font);
    }

    public enum TextStyle {
        COLOR, FONT_FAMILY
    }
}
