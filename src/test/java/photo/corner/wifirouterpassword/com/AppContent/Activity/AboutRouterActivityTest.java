/*
 * Checks under Robolectric that AboutRouterActivity shows the Wi-Fi details that Start.connectWifi
 * simulates, and marks the status Connected in green or Disconnect in red. It also checks that the
 * network is read again on resume and on refresh, that a button opens the Wi-Fi settings, and that
 * both cards come back 300 ms after a refresh. connectWifi changes the shared system services, so
 * whether it runs before or after setup decides what the activity first reads.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import photo.corner.wifirouterpassword.com.R;

@RunWith(RobolectricTestRunner.class)
public class AboutRouterActivityTest {
    @Test
    public void showsConnectedWifi() throws Exception {
        Start.connectWifi();
        AboutRouterActivity about = Robolectric.buildActivity(AboutRouterActivity.class).setup().get();
        assertEquals("About Router", about.getSupportActionBar().getTitle().toString());
        int[] ids = {R.id.wifiname, R.id.ipaddress, R.id.macaddress, R.id.wifispeed, R.id.dns1, R.id.dns2, R.id.mask, R.id.routerid, R.id.routerpass};
        // Texts expected for the simulated network, in the same order as ids; the DNS, mask and
        // gateway values come from the DhcpInfo integers that connectWifi sets, and the last two
        // are both expected as admin.
        String[] shown = {"HomeNet", "192.168.1.23", "0a:1b:2c:3d:4e:5f", "72 Mbps", "1.1.1.1", "8.8.8.8", "255.255.255.0", "admin", "admin"};
        for (int i = 0; i < ids.length; i++)
            assertEquals(shown[i], ((TextView) about.findViewById(ids[i])).getText().toString());
        TextView status = about.findViewById(R.id.wifistatus);
        assertEquals("Connected", status.getText().toString());
        assertEquals(about.getColor(R.color.green), status.getCurrentTextColor());
    }

    @Test
    public void disconnectedThenReadAgainOnResume() throws Exception {
        // No connectWifi here, so the screen must start as Disconnect in red.
        ActivityController<AboutRouterActivity> controller = Robolectric.buildActivity(AboutRouterActivity.class).setup();
        TextView status = controller.get().findViewById(R.id.wifistatus);
        assertEquals("Disconnect", status.getText().toString());
        assertEquals(controller.get().getColor(R.color.red), status.getCurrentTextColor());
        Start.connectWifi();
        // Pausing and then resuming drives onResume, which must read the network again, since the
        // test connected only after setup.
        controller.pause().resume();
        assertEquals("Connected", status.getText().toString());
    }

    @Test
    public void buttonsOpenSettingsAndRefreshCards() throws Exception {
        AboutRouterActivity about = Robolectric.buildActivity(AboutRouterActivity.class).setup().get();
        about.findViewById(R.id.wifisetting).performClick();
        // getNextStartedActivity takes the intent that the click sent, without starting that
        // screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(about).getNextStartedActivity().getAction());
        Start.connectWifi();
        about.findViewById(R.id.refresh).performClick();
        assertEquals("Connected", ((TextView) about.findViewById(R.id.wifistatus)).getText().toString());
        View card = about.findViewById(R.id.card_view), card2 = about.findViewById(R.id.card_view2);
        // Right after the refresh tap both cards are hidden; they may reappear only once the main
        // looper has run the work posted within 300 ms.
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.GONE, card2.getVisibility());
        // idleFor moves the main looper's clock forward and runs every task that falls due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.VISIBLE, card2.getVisibility());
    }
}
