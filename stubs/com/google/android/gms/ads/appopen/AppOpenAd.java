// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The app open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private boolean mShown;

    /** Loads an ad: at once for a non-empty ad unit id, failing for an empty one. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAppOpenAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "empty ad unit id"));
        } else {
            callback.onAppOpenAdLoaded(new AppOpenAd());
        }
    }

    /** Shows the ad over the activity, then it is dismissed; it fails with no activity or once used. */
    public void show(Activity activity, FullScreenContentCallback callback) {
        if (activity == null || mShown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "can't show"));
            return;
        }
        mShown = true;
        callback.onAdShowedFullScreenContent();
        // Dismissed at once; the SDK shows the ad full screen and reports dismissal only when the
        // viewer closes it.
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAppOpenAdLoaded(AppOpenAd ad);

        public abstract void onAppOpenAdFailedToLoad(LoadAdError loadAdError);
    }
}
