/*
 * Checks the home screen AppSplash: each button starts its screen, back finishes it, the gateway
 * address is read from Wi-Fi, and the ad area shows either a banner or a native ad. The outcome of
 * the ad load is set through the static AdLoader.handedAd of the stub, and takeBackAd clears it
 * after every test so one test's ad cannot reach the next. The last two tests open GoToRouter with
 * and without a gateway address.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import photo.corner.wifirouterpassword.com.R;

@RunWith(RobolectricTestRunner.class)
public class AppSplashTest {
    @After
    public void takeBackAd() {
        // The static field outlives the test, so without this an ad set here would be handed to
        // the next test's load.
        AdLoader.handedAd = null;
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        Start.connectWifi();
        AppSplash home = Robolectric.buildActivity(AppSplash.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
        // Setup must have stored the simulated DHCP gateway in AppSplash's static field by now.
        assertEquals("192.168.1.1", AppSplash.gatewayIp);
        int[] buttons = {R.id.start, R.id.defaultid, R.id.gotorouter, R.id.generatepassword};
        Class<?>[] screens = {AboutRouterActivity.class, AllRouterActivity.class, GoToRouter.class, GeneratePasswordActivity.class};
        // Buttons and expected screens pair by index; each check takes its intent off the queue,
        // so the next check sees only its own click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Back must close the home screen itself rather than start another screen.
        home.findViewById(R.id.ivBack).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineShowsBannerWithoutAskingForAnAd() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Marks the existing active network disconnected instead of replacing it, so the screen
        // sees itself offline.
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        // An ad is ready to be handed over, so an empty container proves the screen never asked
        // the loader while offline.
        AdLoader.handedAd = new UnifiedNativeAd();
        AppSplash home = Robolectric.buildActivity(AppSplash.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void nativeAdReplacesBanner() {
        // Only the headline and images are given; every other getter returns null from the stub,
        // so the screen must cope with missing assets.
        AdLoader.handedAd = new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Faster Wi-Fi";
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(new NativeAd.Image() {
                    @Override
                    public Drawable getDrawable() {
                        return new ColorDrawable(0xFF00FF00);
                    }
                });
            }
        };
        AppSplash home = Robolectric.buildActivity(AppSplash.class).setup().get();
        // A delivered native ad hides the banner and becomes the first child of the container.
        assertEquals(View.GONE, home.findViewById(R.id.banner).getVisibility());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((LinearLayout) home.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertEquals("Faster Wi-Fi", ((TextView) ad.getHeadlineView()).getText().toString());
        // A null icon must remove its view from the layout, while a null price only hides its
        // view, which still takes space.
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
    }

    @Test
    public void goToRouterOpensGatewayPage() throws Exception {
        Start.connectWifi();
        AppSplash home = Robolectric.buildActivity(AppSplash.class).setup().get();
        home.findViewById(R.id.gotorouter).performClick();
        // Builds GoToRouter from the very intent that the home button sent.
        GoToRouter router = Robolectric.buildActivity(GoToRouter.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView page = (WebView) ((ViewGroup) router.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://192.168.1.1", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void goToRouterClosesWithoutGateway() {
        // Cleared directly, because another test in this class may have left an address there.
        AppSplash.gatewayIp = null;
        GoToRouter router = Robolectric.buildActivity(GoToRouter.class).setup().get();
        assertTrue(router.isFinishing());
        assertEquals("Wi-Fi is not connected", ShadowToast.getTextOfLatestToast());
    }
}
