/*
 * Downloads a JSON config with Volley, stores the raw reply, copies two link fields into AppConfig
 * and turns its "data" array into AppInfo objects. The result arrives asynchronously through
 * ConfigCallback on the Context passed to fetchConfig, so that Context must implement the
 * interface. Failure paths report a null list, and isExit is handed back unchanged so the receiver
 * knows which request answered.
 */
package app.remote;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import apps.AppInfo;
import config.AppConfig;

public class RemoteConfigLoader {

    public interface ConfigCallback {
        void onConfigLoaded(ArrayList<AppInfo> appInfos, boolean isExit);
    }

    /**
     * Reassigned from the Context cast before each callback; a Context that is not a
     * ConfigCallback makes that cast fail.
     */
    ConfigCallback listener;

    /**
     * Reads application_name, application_link and icon_link from each object in array order. Any
     * missing key or non-object entry turns the whole result into null rather than a partial list,
     * while an empty array gives an empty list.
     */
    public ArrayList<AppInfo> parseApps(JSONArray data) {
        ArrayList<AppInfo> appsList = new ArrayList<>();
        try {
            for (int i = 0; i < data.length(); i++) {
                AppInfo info = new AppInfo();
                info.setAppName(data.getJSONObject(i).getString("application_name"));
                info.setAppLink(data.getJSONObject(i).getString("application_link"));
                info.setIconLink(data.getJSONObject(i).getString("icon_link"));
                appsList.add(info);
            }
            return appsList;
        } catch (Exception e){
            return null;
        }
    }

    public void fetchConfig(final Context context, final String id, final boolean isExit) {
        try {
            RequestQueue queue = Volley.newRequestQueue(context);
            // The id sits between baseUrl and suffix with no separator added; AppSplash passes its
            // package name here.
            String url = AppConfig.baseUrl + id + AppConfig.suffix;
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.e("reponse v splash", response.toString());
                        if (response == null){
                            listener = (ConfigCallback) context;
                            listener.onConfigLoaded(null, isExit);
                            return;
                        }
                        // The raw reply is stored under "exit_json" or "splash_json" before any
                        // field is read, so it is kept even when a key below is missing.
                        if (isExit){
                            AppConfig.saveConfig(context, "exit_json", response.toString());
                        }else {
                            AppConfig.saveConfig(context, "splash_json", response.toString());
                        }
                        // These are static AppConfig fields shared across screens; a missing key
                        // throws and leads to the null callback in the catch.
                        AppConfig.privacyLink = response.getString("privacy_link");
                        AppConfig.acLink = response.getString("ac_link");
                        JSONArray data = response.getJSONArray("data");
                        if (data != null){
                            listener = (ConfigCallback) context;
                            listener.onConfigLoaded(parseApps(data), isExit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener = (ConfigCallback) context;
                        listener.onConfigLoaded(null, isExit);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Error", "Error: " + error.getMessage());
                    listener = (ConfigCallback) context;
                    listener.onConfigLoaded(null, isExit);
                }
            });
            queue.add(request);
        } catch (Exception e){
            e.printStackTrace();
            listener = (ConfigCallback) context;
            listener.onConfigLoaded(null, isExit);
        }
    }

}
