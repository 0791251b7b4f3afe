// Stand-in for the ad SDK's unified native ad: no assets and no video. Only a test makes one,
// overriding what it needs, and hands it to the loader stand-in.
package com.google.android.gms.ads.formats;

import java.util.List;

public class j_2 {
    public interface a_2 {
        void a(j_2 ad);
    }

    public String a() {
        return null;
    }

    public List<b_2.b_3> b() {
        return null;
    }

    public String c() {
        return null;
    }

    public b_2.b_3 d() {
        return null;
    }

    public String e() {
        return null;
    }

    public String f() {
        return null;
    }

    public Double g() {
        return null;
    }

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }

    public com.google.android.gms.ads.j_2 j() {
        return new com.google.android.gms.ads.j_2();
    }
}
