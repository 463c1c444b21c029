// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

public class m {
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public m(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Loads an ad: at once for a non-empty ad unit id, failing for an empty one. */
    public void a(e_2 request) {
        mLoaded = !TextUtils.isEmpty(mAdUnitId);
        if (mLoaded) {
            mAdListener.onAdLoaded();
        } else {
            mAdListener.onAdFailedToLoad(e_2.ERROR_CODE_INVALID_REQUEST);
        }
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return mLoaded;
    }

    /** Shows the loaded ad, which the viewer then closes; the ad is used up. */
    public void b() {
        if (mLoaded) {
            mLoaded = false;
            mAdListener.onAdClosed();
        }
    }
}
