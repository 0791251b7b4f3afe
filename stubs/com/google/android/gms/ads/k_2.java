// Stand-in for the ad SDK's video options and its builder; they carry nothing.
package com.google.android.gms.ads;

public class k_2 {
    public static class a_2 {
        public k_2 a() {
            return new k_2();
        }
    }
}
