// Stand-in for the appcompat activity base class: the real AppCompatActivity under an obfuscated name.
package d.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
