// Stand-in for Volley's JSON object request under the name the code uses; it is the real one.
package ak;

import aj.p_2;
import com.android.volley.toolbox.JsonObjectRequest;
import org.json.JSONObject;

public class k_2 extends JsonObjectRequest {
    public k_2(int method, String url, JSONObject body, p_2.b_2<JSONObject> listener, p_2.a_2 errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
