// Stand-in for the Google Mobile Ads SDK: no ad server runs here. Mobile ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new ad on each call; the SDK returns one shared instance.
        return new RewardedVideoAd();
    }
}
