// Stand-in for the Google Mobile Ads SDK: no ad server runs here. Mobile ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c;

public class p {
    /** The rewarded video ad for a context. */
    public static c a(Context context) {
        return new c();
    }
}
