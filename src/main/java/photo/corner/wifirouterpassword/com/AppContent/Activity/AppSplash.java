package photo.corner.wifirouterpassword.com.AppContent.Activity;

import android.annotation.SuppressLint;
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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j_2;
import com.google.android.gms.ads.h_2;
import com.google.android.gms.ads.k_2;

import java.util.ArrayList;

import app.remote.RemoteConfigLoader;
import apps.AppInfo;
import config.AppConfig;
import photo.corner.wifirouterpassword.com.R;

/**
 * Home screen with four buttons. Each button opens its screen and then shows the interstitial if
 * one is ready.
 */
public class AppSplash extends AppCompatActivity implements RemoteConfigLoader.ConfigCallback {

    ImageView startButton, defaultButton, gotoRouterButton, generatePasswordButton;
    private ImageView banner;
    private h_2 interstitialAd;

    @SuppressLint("ResourceAsColor")
    public static String loadWifiInfo(Context activity) {
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi.isConnected()) {
            WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo!=null && !TextUtils.isEmpty(connectionInfo.getSSID())){
                String ssid=connectionInfo.getSSID();
                gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
                return ssid;
            }
        }
        return null;
    }
    public static String gatewayIp;
    /**
     * A loaded ad replaces the container's contents and hides the banner, and a failed load shows
     * the banner instead. Both callbacks therefore need banner bound before this is called.
     */
    private void loadNativeAd(final LinearLayout adView) {
        com.google.android.gms.ads.b_2.a_2 builder = new com.google.android.gms.ads.b_2.a_2(this, getString(R.string.admob_native_advance));
        builder.a(new j_2.a_2() {
            @Override
            public void a(j_2 nativeAppInstallAd) {
                // Uses the medium ad layout, unlike the small one on the About screen.
                UnifiedNativeAdView view = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                populateAdView(nativeAppInstallAd, view);
                adView.removeAllViews();
                adView.addView(view);
                banner.setVisibility(View.GONE);
            }
        });
        k_2 videoOptions = new k_2.a_2().a();
        com.google.android.gms.ads.formats.c_2 adOptions = new com.google.android.gms.ads.formats.c_2.a_2().a(videoOptions).a();
        builder.a(adOptions);
        com.google.android.gms.ads.b_2 adLoader = builder.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                banner.setVisibility(View.VISIBLE);
            }
        }).a();
        adLoader.a(new com.google.android.gms.ads.c_2.a_2().a());
    }
    /**
     * Uses the MediaView when the media controller's b() is true. Otherwise it needs at least one
     * entry in nativeAd.b() and shows the first one. Icon uses GONE, while the other optional
     * assets use INVISIBLE to keep the layout stable.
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
        adView.setNativeAd(nativeAd);
    }
    /**
     * c() requests a new interstitial, so one is loaded again after the callback and can be shown
     * on later clicks.
     */
    private void setupInterstitialAd(Context context) {
        interstitialAd = new h_2(context);
        interstitialAd.a(context.getResources().getString(R.string.admob_inter));
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                super.a();
            }
            @Override
            public void a(int errorCode) {
                super.a(errorCode);
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }
            @Override
            public void b() {
                super.b();
            }
            @Override
            public void c() {
                super.c();
                loadInterstitialAd();
            }
            @Override
            public void d() {
                super.d();
            }
        });
    }
    private void loadInterstitialAd() {
        // Does nothing until setupInterstitialAd has created the ad.
        if (interstitialAd!=null)
            interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());
    }
    private void showInterstitialAd() {
        // Shows only when a() is true. A click made before loading finishes just navigates, with
        // no ad.
        if (interstitialAd!=null && interstitialAd.a())
            interstitialAd.b();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_splash);
        // Must come before the ad request, because both ad callbacks change the banner's
        // visibility.
        banner = findViewById(R.id.banner);
        setupInterstitialAd(this);
        // Setup must come first, or the null check turns this load into a no-op.
        loadInterstitialAd();
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        // When offline, no native ad is requested and the banner is shown right away.
        if (AppConfig.isOnline(this))
            loadNativeAd(adContainer);
        else
            banner.setVisibility(View.VISIBLE);
        startButton = findViewById(R.id.start);
        defaultButton = findViewById(R.id.defaultid);
        generatePasswordButton = findViewById(R.id.generatepassword);
        gotoRouterButton = findViewById(R.id.gotorouter);
        ImageView imageView = findViewById(R.id.ivBack);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loadWifiInfo(this);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen is started first, so the interstitial appears on top of it.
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
        new RemoteConfigLoader().fetchConfig(this, getPackageName(), false);
    }
    /**
     * Lists the apps of the config by name; tapping one opens its link. A null list leaves the
     * list empty.
     */
    @Override
    public void onConfigLoaded(final ArrayList<AppInfo> appInfos, boolean is_exit) {
        if (appInfos == null)
            return;
        ListView appList = findViewById(R.id.apps);
        appList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, appInfos));
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfos.get(position).getAppLink())));
            }
        });
    }
}
