// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An ad size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner size for the given width; the height is a plain 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Always 50 dp high; the SDK works out the adaptive height from the device's screen.
        return new AdSize(widthDp, 50);
    }
}
