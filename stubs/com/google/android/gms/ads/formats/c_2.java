// Stand-in for the ad SDK's native ad options and its builder; they carry nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k_2;

public class c_2 {
    public static class a_2 {
        public a_2 a(k_2 videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
