// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The rewarded video ad.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.e_2;

public class c {
    private d mListener;
    private boolean mLoaded;

    /** Sets the listener. */
    public void a(d listener) {
        mListener = listener;
    }

    /** Loads an ad: at once for a non-empty ad unit id, failing for an empty one. */
    public void a(String adUnitId, e_2 request) {
        mLoaded = !TextUtils.isEmpty(adUnitId);
        if (mLoaded) {
            mListener.onRewardedVideoAdLoaded();
        } else {
            mListener.onRewardedVideoAdFailedToLoad(e_2.ERROR_CODE_INVALID_REQUEST);
        }
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return mLoaded;
    }

    /** Shows the loaded ad to a viewer who watches to the end; the ad is used up. */
    public void b() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewardedVideoCompleted();
        mListener.onRewarded(new b());
        mListener.onRewardedVideoAdClosed();
    }

    /** Pause: nothing plays here between shows. */
    public void a(Context context) {
    }

    /** Resume: nothing plays here between shows. */
    public void b(Context context) {
    }

    /** Destroy: the loaded ad is dropped. */
    public void c(Context context) {
        mLoaded = false;
    }
}
