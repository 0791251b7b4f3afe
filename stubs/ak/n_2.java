// Stand-in for Volley's queue factory under the name the code uses; hands on to the real Volley.
package ak;

import aj.o_2;
import android.content.Context;
import com.android.volley.toolbox.Volley;

public class n_2 {
    public static o_2 a(Context context) {
        return new o_2(Volley.newRequestQueue(context));
    }
}
