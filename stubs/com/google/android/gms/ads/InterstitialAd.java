// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd {
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Loads an ad: at once for a non-empty ad unit id, failing for an empty one. */
    public void loadAd(AdRequest request) {
        mLoaded = !TextUtils.isEmpty(mAdUnitId);
        if (mLoaded) {
            mAdListener.onAdLoaded();
        } else {
            mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Shows the loaded ad, which the viewer then closes; the ad is used up. */
    public void show() {
        if (mLoaded) {
            mLoaded = false;
            // Closes at once; the SDK shows a full-screen ad and calls onAdClosed when the viewer
            // leaves it.
            mAdListener.onAdClosed();
        }
    }
}
