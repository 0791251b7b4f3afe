/*
 * Main menu screen: four image buttons each open another screen and then show an interstitial ad
 * if one is ready, while a native ad or a fallback banner is shown. onCreate sets up and preloads
 * the interstitial, checks connectivity before requesting the native ad and reads the gateway
 * address. It then starts a remote config fetch keyed by this package name. That fetch answers
 * through onConfigLoaded, which fills a list of apps whose items open their links.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.remote.RemoteConfigLoader;
import apps.AppInfo;
import config.AppConfig;
import photo.corner.wifirouterpassword.com.R;

public class AppSplash extends AppCompatActivity implements RemoteConfigLoader.ConfigCallback {

    ImageView startButton, defaultButton, gotoRouterButton, generatePasswordButton;
    /**
     * Fallback image shown when offline or when the native ad fails, and hidden once an ad loads.
     */
    private ImageView banner;
    /**
     * Created in setupInterstitialAd and null until then, which both loadInterstitialAd and
     * showInterstitialAd check.
     */
    private InterstitialAd interstitialAd;

    /**
     * Unlike the copy in AboutRouterActivity, this version only records the gateway address in
     * gatewayIp. It returns the quoted SSID, or null when Wi-Fi is down or the SSID is empty.
     */
    public static String loadWifiInfo(Context activity) {
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork.isConnected()) {
            WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo!=null && !TextUtils.isEmpty(connectionInfo.getSSID())){
                String ssid=connectionInfo.getSSID();
                // The DHCP gateway int is little-endian, so 0x0100000A formats as 10.0.0.1.
                gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
                return ssid;
            }
        }
        return null;
    }
    /**
     * Stays null until loadWifiInfo finds a named connection, and keeps its last value if Wi-Fi
     * later drops.
     */
    public static String gatewayIp;
    /**
     * Same request as on the router screen but with the medium layout. Success hides the banner
     * and failure shows it, so the banner covers for a missing ad.
     */
    private void loadNativeAd(final LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated without a parent; adContainer is cleared before the view is added, so
                // the container never holds more than one ad view.
                UnifiedNativeAdView view = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                populateAdView(unifiedNativeAd, view);
                adContainer.removeAllViews();
                adContainer.addView(view);
                banner.setVisibility(View.GONE);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                banner.setVisibility(View.VISIBLE);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Uses the MediaView when the video controller's hasVideoContent() is true. Otherwise it needs
     * at least one entry in nativeAd.getImages() and shows the first one. Icon uses GONE, while the other optional
     * assets use INVISIBLE to keep the layout stable.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // The lifecycle callback only forwards onVideoEnd to the base class and adds no behavior.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            NativeAd.Image image = nativeAd.getImages().get(0);
            mainImageView.setImageDrawable(image.getDrawable());
        }
        // Registration comes before the text calls below, which read the views back through the
        // getters. The medium layout must therefore provide these ids with matching widget types.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attaching the ad last lets the SDK bind to views that are already filled.
        adView.setNativeAd(nativeAd);
    }
    /**
     * onAdClosed requests a new interstitial, so one is loaded again after the callback and can be
     * shown on later clicks.
     */
    private void setupInterstitialAd(Context context) {
        // The ad unit id comes from the admob_inter string resource; no ad is requested here.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failure is only logged with its error code; nothing here requests another ad.
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitialAd();
            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }
    /**
     * Does nothing until setupInterstitialAd has created the ad, so the two calls in onCreate must
     * stay in that order.
     */
    private void loadInterstitialAd() {
        if (interstitialAd!=null)
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    private void showInterstitialAd() {
        // Shows only when isLoaded() is true. A click made before loading finishes just navigates,
        // with no ad.
        if (interstitialAd!=null && interstitialAd.isLoaded())
            interstitialAd.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_splash);
        banner = findViewById(R.id.banner);
        setupInterstitialAd(this);
        loadInterstitialAd();
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        // When offline, no native request is made and the banner shows at once.
        if (AppConfig.isOnline(this))
            loadNativeAd(adContainer);
        else
            banner.setVisibility(View.VISIBLE);
        startButton = findViewById(R.id.start);
        defaultButton = findViewById(R.id.defaultid);
        generatePasswordButton = findViewById(R.id.generatepassword);
        gotoRouterButton = findViewById(R.id.gotorouter);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back icon takes the same path as the system back key.
                onBackPressed();
            }
        });
        // Called only for its side effect of setting gatewayIp; the returned SSID is discarded.
        loadWifiInfo(this);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four buttons starts its screen first and then tries the
                // interstitial, so navigation happens whether or not an ad is ready.
                startActivity(new Intent(AppSplash.this, AboutRouterActivity.class));
                showInterstitialAd();
            }
        });
        defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppSplash.this, AllRouterActivity.class));
                showInterstitialAd();
            }
        });
        gotoRouterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppSplash.this, GoToRouter.class));
                showInterstitialAd();
            }
        });
        generatePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppSplash.this, GeneratePasswordActivity.class));
                showInterstitialAd();
            }
        });
        // Started last, after the views exist, and the response lands in onConfigLoaded. This
        // activity implements ConfigCallback, which the loader's cast of the Context needs, and
        // isExit false stores the reply under splash_json.
        new RemoteConfigLoader().fetchConfig(this, getPackageName(), false);
    }
    /**
     * Lists the apps of the config by name; tapping one opens its link. A null list leaves the
     * list empty.
     */
    @Override
    public void onConfigLoaded(final ArrayList<AppInfo> appInfos, boolean isExit) {
        if (appInfos == null)
            return;
        ListView appList = findViewById(R.id.apps);
        // ArrayAdapter with simple_list_item_1 shows each AppInfo through its toString() text.
        appList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, appInfos));
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes appInfos directly, since the adapter holds that same list in
                // the same order.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfos.get(position).getAppLink())));
            }
        });
    }
}
