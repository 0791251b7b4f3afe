// Stand-in for the ad SDK's native ad loader: it requests nothing. A load fails with NO_FILL, unless
// a test has put an ad in handedAd, which is then delivered to the native-ad listener.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.formats.j_2;

public class b_2 {
    public static final int NO_FILL = 3;
    public static j_2 handedAd;
    private final a_2 builder;

    b_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(c_2 request) {
        if (handedAd != null)
            builder.adListener.a(handedAd);
        else if (builder.listener != null)
            builder.listener.a(NO_FILL);
    }

    public static class a_2 {
        j_2.a_2 adListener;
        com.google.android.gms.ads.a_2 listener;

        public a_2(Context context, String unitId) {
        }

        public a_2 a(j_2.a_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
