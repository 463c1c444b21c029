/*
 * Wraps Google Mobile Ads banner, interstitial and rewarded-video ads for a Cocos2d-x JavaScript
 * game. initAds reads the three ad unit ids from JSON and then builds each ad type, and each one
 * starts loading at once. The banner sits in a full-screen overlay layout, aligned to the bottom
 * and hidden until showBanner. Interstitial and rewarded ads load a new ad after each close. For
 * rewarded video, showRewardVideoAds clears mWillReward, onRewarded sets it, and the close
 * callback sends SUCCESS or QUIT_MIDWAY to JavaScript through hf.onRewardVideoResult on the GL
 * thread.
 */
package org.cocos2dx.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class Ads {
    /**
     * Set by the constructor to the most recently built instance; the rewarded-video listener
     * sends its result through it.
     */
    static Ads me;
    private Activity mActivity;
    private AdView mAdView;
    private InterstitialAd mInterstitial;
    private RewardedVideoAd mRewardVideo;
    /**
     * Boxed flag that showRewardVideoAds resets to false before each show; onRewarded sets it to
     * true, and the close callback reads it to pick the result code.
     */
    private Boolean mWillReward;

    private String mBannerId;
    private String mInterstitialId;
    private String mRewardVideoId;
    private RelativeLayout mLayout;
    private RelativeLayout.LayoutParams mAdviewLayoutParam;


    /**
     * Result codes formatted with %d into hf.onRewardVideoResult; LOAD_AD_FAIL is sent when no
     * video is ready, and SUCCESS or QUIT_MIDWAY is sent when a shown video closes.
     */
    final int LOAD_AD_FAIL = 1;
    final int NOT_SUPPORTED = 2;
    final int QUIT_MIDWAY = 3;
    final int SUCCESS = 4;


    public Ads(AppActivity appActivity) {
        mActivity = appActivity;
        me = this;
    }

    /**
     * Expects keys bannerId, interstitialId and rewardId. getString throws on a missing key, so
     * the exception is logged and none of the init calls run. The ids must be stored before the
     * init calls because those methods read the fields.
     */
    public void initAds(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            mBannerId = jsonObject.getString("bannerId");
            mInterstitialId = jsonObject.getString("interstitialId");
            mRewardVideoId = jsonObject.getString("rewardId");
            Log.i("Ads", "banner - " + mBannerId + "interstitial - " + mInterstitialId + "reward -" + mRewardVideoId);
            initBannerAd();
            initInterstitialAd();
            initRewardVideo();

        } catch (Exception e) {
            Log.e("Ads", "initAds failed: " + info, e);
        }
    }

    public void initBannerAd() {
        mAdView = new AdView(mActivity);
        mAdView.setAdUnitId(mBannerId);
        AdSize adSize = getAdSize();

        mAdView.setAdSize(adSize);
        mAdView.setAdListener(new ToastAdListener(mActivity) {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        // A new RelativeLayout matching the parent is layered over the activity's content so the
        // banner can be pinned to the bottom edge without touching the game view.
        mLayout = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams layerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mActivity.addContentView(mLayout, layerParams);

        mAdviewLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mAdviewLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLayout.addView(mAdView, mAdviewLayoutParam);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad loads right away but stays hidden, so showBanner and hideBanner only toggle
        // visibility; both need initBannerAd to have run first, or mAdView is null.
        mAdView.setVisibility(View.INVISIBLE);
    }


    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixel width to dp for the adaptive size. For example, 1080 px at density 2.75
        // gives 392.7, and the int cast truncates it to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth);
    }

    public void showBanner() {
        mAdView.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        mAdView.setVisibility(View.INVISIBLE);
    }

    /**
     * The close callback starts a new load, so the next showInterstitial usually finds a ready ad.
     */
    public void initInterstitialAd() {
        mInterstitial = new InterstitialAd(mActivity);
        mInterstitial.setAdUnitId(mInterstitialId);
        mInterstitial.setAdListener(new ToastAdListener(mActivity) {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        loadInterstitial();
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(adRequest);
    }

    /**
     * When nothing is loaded, nothing is shown and no result is reported to JavaScript; in both
     * cases another load request is made.
     */
    public void showInterstitial() {
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
        loadInterstitial();
    }

    public void initRewardVideo() {
        // MobileAds returns one rewarded-video instance tied to the activity. The listener is set
        // before the first load so that no callback is missed.
        mRewardVideo = MobileAds.getRewardedVideoAdInstance(mActivity);
        mRewardVideo.setRewardedVideoAdListener(new RewardVideoListener(mActivity) {
            @Override
            public void onRewardedVideoAdClosed() {
                super.onRewardedVideoAdClosed();
                // SUCCESS only if onRewarded fired between show and close; for example, closing
                // early leaves the flag false and sends QUIT_MIDWAY (3).
                me.sendRewardVideoResult(mWillReward ? SUCCESS : QUIT_MIDWAY);
                loadRewardedVideoAds();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                super.onRewarded(rewardItem);
                mWillReward = true;
            }
        });
        loadRewardedVideoAds();
    }


    public void loadRewardedVideoAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mRewardVideo.loadAd(mRewardVideoId, adRequest);
    }


    /**
     * The flag must be reset before show, or a reward from an earlier video would count. If no
     * video is ready, LOAD_AD_FAIL (1) is reported at once and a load starts.
     */
    public void showRewardVideoAds() {
        mWillReward = false;
        if (mRewardVideo.isLoaded()) {
            mRewardVideo.show();
        } else {
            sendRewardVideoResult(LOAD_AD_FAIL);
            loadRewardedVideoAds();
        }
    }

    public boolean isRewardVideoLoaded() {
        return mRewardVideo.isLoaded();
    }


    /**
     * The JavaScript bridge is called on the GL thread, so the call is posted there. Locale.US
     * keeps the number in ASCII digits; for example, SUCCESS becomes "hf.onRewardVideoResult(4)".
     */
    private void sendRewardVideoResult(final int message) {
        ((AppActivity) mActivity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "hf.onRewardVideoResult(%d)", message));
            }
        });
    }


    /**
     * The null checks cover calls made before initRewardVideo ran, or when initAds failed early.
     */
    public void onResume() {
        if (mRewardVideo != null)
            mRewardVideo.resume(mActivity);
    }

    public void onPause() {
        if (mRewardVideo != null)
            mRewardVideo.pause(mActivity);
    }

    public void onDestroy() {
        if (mRewardVideo != null)
            mRewardVideo.destroy(mActivity);
    }
}
