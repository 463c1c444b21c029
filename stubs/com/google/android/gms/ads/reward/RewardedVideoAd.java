// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The rewarded video ad.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    /** Loads an ad: at once for a non-empty ad unit id, failing for an empty one. */
    public void loadAd(String adUnitId, AdRequest request) {
        mLoaded = !TextUtils.isEmpty(adUnitId);
        if (mLoaded) {
            mListener.onRewardedVideoAdLoaded();
        } else {
            mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Shows the loaded ad to a viewer who watches to the end; the ad is used up. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        // All five events fire at once inside show; the SDK reports them as the video plays and
        // rewards only a viewer who watches it.
        mListener.onRewardedVideoAdOpened();
        mListener.onRewardedVideoStarted();
        mListener.onRewardedVideoCompleted();
        mListener.onRewarded(new RewardItem());
        mListener.onRewardedVideoAdClosed();
    }

    /** Nothing plays here between shows. */
    public void pause(Context context) {
    }

    /** Nothing plays here between shows. */
    public void resume(Context context) {
    }

    /** The loaded ad is dropped. */
    public void destroy(Context context) {
        mLoaded = false;
    }
}
