// Stand-in for the ad SDK's native ad base, holding its image type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class b_2 {
    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
