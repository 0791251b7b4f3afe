// Stand-in for the ad SDK's interstitial: it requests nothing, so a load fails and it is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class h_2 {
    private a_2 listener;

    public h_2(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        if (listener != null)
            listener.a(b_2.NO_FILL);
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
