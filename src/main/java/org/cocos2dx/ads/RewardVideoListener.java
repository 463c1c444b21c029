/*
 * A do-nothing RewardedVideoAdListener whose callbacks are all empty, so subclasses such as the
 * one in Ads override only the events they need.
 */
package org.cocos2dx.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardVideoListener implements RewardedVideoAdListener {
    /**
     * The context is stored at construction; none of the callbacks shown here read it.
     */
    private Context mContext;

    public RewardVideoListener(Context context) {
        mContext = context;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * The error code is ignored here, so a failed load produces no result unless a subclass
     * handles it.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
