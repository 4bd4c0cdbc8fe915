/*
 * Extends Activity directly here; the androidx class extends FragmentActivity and adds app-bar
 * support.
 */
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
