// Stand-in for the ad SDK's video controller: it has no video, and its callbacks do nothing.
package com.google.android.gms.ads;

public class j_2 {
    public abstract static class a_2 {
        public void d() {
        }
    }

    public void a(a_2 callbacks) {
    }

    public boolean b() {
        return false;
    }
}
