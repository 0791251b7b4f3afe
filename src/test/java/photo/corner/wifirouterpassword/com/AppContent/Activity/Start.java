/*
 * Gives the other tests two helpers: connectWifi fakes a connected Wi-Fi network through
 * Robolectric shadows, and idleUntil polls the main looper. start runs the app itself. Through
 * open, it builds and sets up each activity from its intent and idles for the full wait; after
 * each tap, the started intent replaces the current activity if it names a component. print walks
 * the last view tree depth first.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Starts the app under Robolectric, the host here, on a simulated Wi-Fi connection: the manifest's
 * launcher activity, then a tap on each view named in -Dtap=id1,id2, following each screen that a
 * tap opens. Prints the texts of the last screen and draws it to target/screen.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Wi-Fi "HomeNet" at 192.168.1.23, 72 Mbps; gateway 192.168.1.1, DNS 1 1.1.1.1, DNS 2 8.8.8.8, mask 255.255.255.0. */
    public static void connectWifi() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The network is registered for its type and also made active; the active one is what
        // connectivity checks read.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:5f");
        shadowOf(info).setLinkSpeed(72);
        WifiManager wifi = context.getSystemService(WifiManager.class);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds addresses as little-endian ints, so 0x0101A8C0 is the bytes C0 A8 01 01,
        // which is 192.168.1.1.
        dhcp.gateway = 0x0101A8C0;
        dhcp.dns1 = 0x01010101;
        dhcp.dns2 = 0x08080808;
        dhcp.netmask = 0x00FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /** Runs the main looper until done says so, for ten seconds at most. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds; the condition is checked before each round, so
        // one that already holds returns at once.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // idle runs every task due now, and the sleep gives background threads time to post
            // their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition met in the last round still counts.
        return done.getAsBoolean();
    }

    @Test
    public void start() throws Exception {
        connectWifi();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(intent);
        // With no tap property the split gives one empty id, which is skipped.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (id.isEmpty())
                continue;
            // An unknown name gives id 0, findViewById then gives null, and the click throws.
            activity.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName())).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A click that starts nothing, or an intent with no component such as a link, keeps
            // the current screen.
            if (next != null && next.getComponent() != null)
                activity = open(next);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, since FileOutputStream creates no folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    private static Activity open(Intent intent) throws Exception {
        // Only intents that name a component get here, since that name is the class to build.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A condition that never holds makes idleUntil run the full ten seconds, so work the
        // screen started has time to finish.
        idleUntil(() -> false);
        System.out.println("== " + activity.getTitle());
        return activity;
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
