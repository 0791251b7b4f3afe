// Stand-in for Volley's error under the name the code uses; wraps the real Volley error.
package aj;

import com.android.volley.VolleyError;

public class u_2 extends VolleyError {
    public u_2(VolleyError error) {
        super(error.getMessage(), error);
    }
}
