/*
 * Checks RemoteConfigLoader against a local HTTP server that answers each path from the bodies
 * map, or with a 404 for any other path. Before each test AppConfig.baseUrl is pointed at the
 * server's port, so an id resolves to that base plus the id plus .json. The callback must get the
 * parsed apps, or null on any failure, together with the exit flag. The home-screen test also
 * checks that the whole JSON and both links are saved and that tapping an app opens its link.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.remote.RemoteConfigLoader;
import apps.AppInfo;
import config.AppConfig;
import photo.corner.wifirouterpassword.com.R;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    /**
     * Shared start of a config body: both links and then the data key, whose array each test
     * appends and closes.
     */
    private static final String LINKS = "{\"privacy_link\":\"http://p.test\",\"ac_link\":\"http://a.test\",\"data\":";
    private final Map<String, String> bodies = new HashMap<>();
    /**
     * The same preferences file that AppConfig.saveConfig writes to.
     */
    private final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath());
            // A path with no body gets a 404, and -1 tells HttpServer that no response body
            // follows.
            byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void homeListsConfiguredApps() throws Exception {
        String json = LINKS + "[{\"application_name\":\"Scanner\",\"application_link\":\"http://s.test\",\"icon_link\":\"i\"},"
                + "{\"application_name\":\"Meter\",\"application_link\":\"http://m.test\",\"icon_link\":\"i\"}]}";
        // The home screen asks for its package name as the id, so its config must sit at this
        // path.
        bodies.put("/photo.corner.wifirouterpassword.com.json", json);
        AppSplash home = Robolectric.buildActivity(AppSplash.class).setup().get();
        ListView apps = home.findViewById(R.id.apps);
        // The list gets its adapter only once the load is done, so the test polls for it.
        assertTrue(Start.idleUntil(() -> apps.getAdapter() != null));
        assertEquals("Scanner", apps.getItemAtPosition(0).toString());
        assertEquals("Meter", apps.getItemAtPosition(1).toString());
        // The saved text must equal the parsed object's own serialization, not the raw response.
        assertEquals(new JSONObject(json).toString(), saved.getString("splash_json", null));
        assertEquals("http://p.test", AppConfig.privacyLink);
        assertEquals("http://a.test", AppConfig.acLink);
        // Clicking position 1 must open the second app's link in a VIEW intent.
        shadowOf(apps).performItemClick(1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://m.test", open.getDataString());
    }

    @Test
    public void failuresGiveNullApps() throws Exception {
        // One entry without application_link makes parseApps give null for the whole list, not a
        // shorter list.
        assertNull(new RemoteConfigLoader().parseApps(new JSONArray("[{\"application_name\":\"Scanner\",\"icon_link\":\"i\"}]")));
        // A body without privacy_link must give null apps as well.
        bodies.put("/nolink.json", "{\"ac_link\":\"http://a.test\",\"data\":[]}");
        assertNull(fetch("nolink", false).apps);
        // No body is set for missing, so the server answers 404 and the callback must still fire,
        // with null.
        assertNull(fetch("missing", false).apps);
    }

    @Test
    public void exitConfigIsKeptAsExitJson() throws Exception {
        // An exit request whose data array is empty gives an empty list, not null, and its body is
        // saved under exit_json.
        bodies.put("/exit.json", LINKS + "[]}");
        Callback result = fetch("exit", true);
        assertTrue(result.isExit);
        assertEquals(0, result.apps.size());
        assertEquals(new JSONObject(LINKS + "[]}").toString(), saved.getString("exit_json", null));
    }

    /**
     * isExit starts as null and only the callback sets it, so a non-null value shows that the
     * callback ran.
     */
    private Callback fetch(String id, boolean isExit) throws Exception {
        Callback result = new Callback();
        new RemoteConfigLoader().fetchConfig(result, id, isExit);
        assertTrue(Start.idleUntil(() -> result.isExit != null));
        return result;
    }

    /**
     * Wraps the application, so one object serves the loader both as the callback and as a
     * Context.
     */
    static class Callback extends ContextWrapper implements RemoteConfigLoader.ConfigCallback {
        ArrayList<AppInfo> apps;
        Boolean isExit;

        Callback() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onConfigLoaded(ArrayList<AppInfo> appInfos, boolean isExit) {
            apps = appInfos;
            this.isExit = isExit;
        }
    }
}
