// Stand-in for Volley's request queue under the name the code uses; hands on to the real Volley.
package aj;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o_2 {
    private final RequestQueue queue;

    public o_2(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
