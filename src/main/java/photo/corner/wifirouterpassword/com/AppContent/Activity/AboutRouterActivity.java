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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j_2;
import com.google.android.gms.ads.k_2;

import photo.corner.wifirouterpassword.com.R;

/**
 * Shows details of the current Wi-Fi connection. The text views are static so that static
 * loadWifiInfo can fill them, which means onCreate must bind them before loadWifiInfo runs.
 */
public class AboutRouterActivity extends AppCompatActivity {
    ImageView wifiSettingButton, refreshButton;
    public static TextView wifiNameText,ipAddressText,macAddressText,wifiSpeedText,
            dns1Text, dns2Text, maskText, wifiStatusText, routerIdText, routerPassText;
    String logoKey = "logooo";
    public static String dns1Address;
    CardView cardView, cardView2;
    public static String loadWifiInfo(Context activity) {
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi.isConnected()) {
            WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo!=null && !TextUtils.isEmpty(connectionInfo.getSSID())){
                String ssid=connectionInfo.getSSID();
                // Side effect: dns1Address keeps the DHCP DNS 1 address. formatIpAddress reads the
                // int low byte first, so 0x0101A8C0 becomes 192.168.1.1.
                dns1Address = Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1);
                wifiStatusText.setText("Connected");
                wifiStatusText.setTextColor(activity.getResources().getColor(R.color.green));
                // The SSID arrives in double quotes. For example, the 9-character "HomeNet" goes
                // through substring(1, 8) and becomes HomeNet, so the SSID needs at least two
                // characters.
                wifiNameText.setText(ssid.substring(1,ssid.length()-1));
                ipAddressText.setText(Formatter.formatIpAddress(connectionInfo.getIpAddress()));
                macAddressText.setText(connectionInfo.getMacAddress());
                // getLinkSpeed is already in Mbps.
                wifiSpeedText.setText(connectionInfo.getLinkSpeed()+" Mbps");
                dns1Text.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns1));
                dns2Text.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().dns2));
                maskText.setText(Formatter.formatIpAddress(wifiManager.getDhcpInfo().netmask));
                // These are fixed texts, not values read from the router.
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
     * On load, the container's contents are replaced with the small ad layout. The failure
     * callback is empty, so the container stays as it was.
     */
    private void loadNativeAd(final LinearLayout adView) {
        com.google.android.gms.ads.b_2.a_2 builder = new com.google.android.gms.ads.b_2.a_2(this, getString(R.string.admob_native_advance));
        builder.a(new j_2.a_2() {
            @Override
            public void a(j_2 nativeAppInstallAd) {
                UnifiedNativeAdView view = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
                populateAdView(nativeAppInstallAd, view);
                adView.removeAllViews();
                adView.addView(view);
            }
        });
        k_2 videoOptions = new k_2.a_2().a();
        com.google.android.gms.ads.formats.c_2 adOptions = new com.google.android.gms.ads.formats.c_2.a_2().a(videoOptions).a();
        builder.a(adOptions);
        com.google.android.gms.ads.b_2 adLoader = builder.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
            }
        }).a();
        adLoader.a(new com.google.android.gms.ads.c_2.a_2().a());
    }
    /**
     * Uses the MediaView when the media controller's b() is true. Otherwise it uses the first
     * entry of nativeAd.b(), which then must hold at least one image.
     */
    private void populateAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
        com.google.android.gms.ads.j_2 mediaController = nativeAd.j();
        mediaController.a(new com.google.android.gms.ads.j_2.a_2() {
            @Override
            public void d() {
                super.d();
            }
        });
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        if (mediaController.b()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            com.google.android.gms.ads.formats.b_2.b_3 image = nativeAd.b().get(0);
            mainImageView.setImageDrawable(image.a());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.a());
        ((TextView) adView.getBodyView()).setText(nativeAd.c());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.e());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.f());
        // A missing icon uses GONE and gives up its space. The price, store, rating and advertiser
        // views below use INVISIBLE, so the layout keeps its place.
        if (nativeAd.d() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.d().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.i() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.i());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.f());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been registered and filled.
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
        // Runs on every return to the foreground, for example after the Wi-Fi settings screen, so
        // the shown values follow the current connection.
        loadWifiInfo(AboutRouterActivity.this);
        super.onResume();
    }
}
