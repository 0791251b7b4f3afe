/*
 * Keeps static settings for the app: the parts of the config URL, the privacy and ac links, a
 * writer that stores a string under a key in the app_config preferences, and a check for a
 * connected network.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppConfig {
    // Where the config for an id is fetched from: baseUrl + id + suffix.
    public static String baseUrl = "http://127.0.0.1:8080/";
    public static String suffix = ".json";
    public static String privacyLink;
    public static String acLink;

    public static void saveConfig(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value can be read back at once.
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the system gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
