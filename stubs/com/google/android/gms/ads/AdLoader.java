// Stand-in for the ad SDK's native ad loader: it requests nothing. A load fails with no fill, unless
// a test has put an ad in handedAd, which is then delivered to the native-ad listener.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    public static UnifiedNativeAd handedAd;
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The ad or the failure reaches the listener before loadAd returns, whereas the SDK calls back
     * later, after a network request.
     */
    public void loadAd(AdRequest request) {
        if (handedAd != null)
            builder.adLoadedListener.onUnifiedNativeAdLoaded(handedAd);
        else if (builder.listener != null)
            builder.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public static class Builder {
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener) {
            this.adLoadedListener = adLoadedListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
