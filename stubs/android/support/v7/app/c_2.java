// Stand-in for the support library's activity base: a plain platform Activity.
package android.support.v7.app;

import android.app.Activity;

public class c_2 extends Activity {
    public a_2 g() {
        return new a_2(getActionBar());
    }
}
