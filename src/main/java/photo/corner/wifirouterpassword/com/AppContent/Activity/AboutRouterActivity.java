/*
 * Shows the details of the current Wi-Fi connection and a small native ad. onCreate binds the
 * screen's TextViews into static fields, and the static loadWifiInfo writes into those fields, so
 * it may only run after onCreate has bound them. onResume and the refresh button both call it to
 * re-read the connection. The settings button opens the system Wi-Fi settings screen, while
 * loadNativeAd fills the ad container asynchronously through populateAdView.
 */
package photo.corner.wifirouterpassword.com.AppContent.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.corner.wifirouterpassword.com.R;

public class AboutRouterActivity extends AppCompatActivity {
    ImageView wifiSettingButton, refreshButton;
    /**
     * Static so that loadWifiInfo, which has no instance, can reach them; they point at the views
     * of the most recently created instance.
     */
    public static TextView wifiNameText,ipAddressText,macAddressText,wifiSpeedText,
            dns1Text, dns2Text, maskText, wifiStatusText, routerIdText, routerPassText;
    String logoKey = "logooo";
    /**
     * Set by loadWifiInfo to the DHCP DNS 1 address in dotted form whenever a named connection is
     * found.
     */
    public static String dns1Address;
    CardView cardView, cardView2;
    /**
     * Returns the SSID as the system reports it, quotes included, or null. With Wi-Fi disconnected
     * it marks the status red as "Disconnect"; when connected but with an empty SSID it changes no
     * text and returns null.
     */
    public static String loadWifiInfo(Context activity) {
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork.isConnected()) {
            WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo!=null && !TextUtils.isEmpty(connectionInfo.getSSID())){
                String ssid=connectionInfo.getSSID();
                // formatIpAddress reads the int in little-endian byte order, so a DHCP value of
                // 0x0101A8C0 becomes 192.168.1.1.
                dns1Address = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1);
                wifiStatusText.setText("Connected");
                wifiStatusText.setTextColor(activity.getResources().getColor(R.color.green));
                // Drops the first and last characters, the quotes Android puts around a UTF-8
                // SSID, so "\"HomeNet\"" shows as HomeNet.
                wifiNameText.setText(ssid.substring(1,ssid.length()-1));
                ipAddressText.setText(Formatter.formatIpAddress(connectionInfo.getIpAddress()));
                macAddressText.setText(connectionInfo.getMacAddress());
                wifiSpeedText.setText(connectionInfo.getLinkSpeed()+" Mbps");
                dns1Text.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1));
                dns2Text.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns2));
                maskText.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().netmask));
                // Both router fields always get the fixed text "admin", whatever router is
                // connected.
                routerIdText.setText("admin");
                routerPassText.setText("admin");
                return ssid;
            }
        } else {
            wifiStatusText.setText("Disconnect");
            wifiStatusText.setTextColor(activity.getResources().getColor(R.color.red));
        }
        return null;
    }
    /**
     * Requests one native ad with the admob_native_advance unit. On success the inflated small
     * layout replaces everything in adContainer; a failed load leaves the container as it was.
     */
    private void loadNativeAd(final LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated with a null parent, so it gets its layout params only when it is added
                // to adContainer below.
                UnifiedNativeAdView view = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
                populateAdView(unifiedNativeAd, view);
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Uses the MediaView when the video controller's hasVideoContent() is true. Otherwise it uses
     * the first entry of nativeAd.getImages(), which then must hold at least one image.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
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
        // Asset views are registered first because the text calls below read them back through the
        // getters and cast them. The small layout must therefore hold TextViews, an ImageView and
        // a RatingBar under these ids.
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
        // A missing icon is GONE and frees its space. Missing price, store, rating or advertiser
        // views are INVISIBLE and keep theirs, so the layout does not shift.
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
        // Called after every asset view is registered and filled, so the SDK binds the ad to the
        // finished view.
        adView.setNativeAd(nativeAd);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_router);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        loadNativeAd(adContainer);
        getSupportActionBar().setTitle("About Router");
        cardView = findViewById(R.id.card_view);
        cardView2 = findViewById(R.id.card_view2);
        wifiSettingButton = findViewById(R.id.wifisetting);
        refreshButton = findViewById(R.id.refresh);
        // These assignments must come before the first loadWifiInfo call, which onResume makes
        // right after onCreate.
        wifiNameText = findViewById(R.id.wifiname);
        ipAddressText = findViewById(R.id.ipaddress);
        macAddressText = findViewById(R.id.macaddress);
        wifiSpeedText = findViewById(R.id.wifispeed);
        dns1Text = findViewById(R.id.dns1);
        dns2Text = findViewById(R.id.dns2);
        maskText = findViewById(R.id.mask);
        wifiStatusText = findViewById(R.id.wifistatus);
        routerIdText = findViewById(R.id.routerid);
        routerPassText = findViewById(R.id.routerpass);
        wifiSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning from the system settings screen triggers onResume, which re-reads the
                // connection.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh re-reads the Wi-Fi data, then hides both cards for 300 ms and shows them again.
                loadWifiInfo(AboutRouterActivity.this);
                cardView.setVisibility(View.GONE);
                cardView2.setVisibility(View.GONE);
                // A Handler created here is bound to the main thread's looper, so the Runnable may
                // touch the views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        cardView.setVisibility(View.VISIBLE);
                        cardView2.setVisibility(View.VISIBLE);
                    }
                },300);
            }
        });
    }
    @Override
    protected void onResume() {
        // Runs on every return to the screen, including the first start, so the values are current
        // after a visit to Wi-Fi settings.
        loadWifiInfo(this);
        super.onResume();
    }
}
