// Stand-in for Volley's Response listeners under the names the code uses; hands on to the real Volley.
package aj;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class p_2 {
    public interface b_2<T> extends Response.Listener<T> {
        void a(T response);

        default void onResponse(T response) {
            a(response);
        }
    }

    public interface a_2 extends Response.ErrorListener {
        void a(u_2 error);

        default void onErrorResponse(VolleyError error) {
            a(new u_2(error));
        }
    }
}
