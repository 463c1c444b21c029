/*
 * Manages a single app-open ad for the whole process. It registers for activity callbacks to track
 * the foreground activity, and observes ProcessLifecycleOwner so that each app-level ON_START
 * tries to show an ad. fetchAd loads one ad and records its load time, and isAdAvailable treats an
 * ad older than four hours as unavailable. showOpenAd also asks for one result to be sent to
 * JavaScript through hf.onOpenAdResult. The instance and the showing and callback flags are
 * static, so they are shared process-wide.
 */
package org.cocos2dx.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  private static final String LOG_TAG = "AppOpenManager";
  private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  private AppOpenAd appOpenAd = null;
  private Activity currentActivity;
  private final MyApplication myApplication;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Milliseconds since the epoch at which the current ad loaded; 0 until the first load.
   */
  private long loadTime = 0;
  private static AppOpenManager m_instance;
  /**
   * Returns null until the constructor has run.
   */
  public static AppOpenManager getInstance() { return m_instance; }

  /** Constructor. */
  public AppOpenManager(MyApplication myApplication) {
    this.m_instance = this;
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    // ProcessLifecycleOwner reports ON_START when the app as a whole comes to the foreground, not
    // once per activity.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

  }

  /** LifecycleObserver methods */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();
    Log.d(LOG_TAG, "onStart");
  }

  public void showOpenAd() {
    // The flag is set before the show attempt so that sendOpenAdResult reports the outcome, either
    // at once when no ad is ready or later from the full-screen callback.
    needShowAdCallBack = true;
    showAdIfAvailable();
  }

  /** Request an ad. */
  public void fetchAd() {
    // A fresh ad already in hand is kept rather than replaced.
    if (isAdAvailable()) {
      return;
    }

    loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
              /**
               * Called when an app open ad has loaded.
               *
               * @param ad the loaded ad.
               */
              @Override
              public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // Recorded so that isAdAvailable can expire the ad after four hours.
                loadTime = (new Date()).getTime();

                Log.d(LOG_TAG, "onAppOpenAdLoaded");
              }

              /**
               * Called when an app open ad has failed to load.
               *
               * @param loadAdError the error.
               */
              @Override
              public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG, "onAppOpenAdFailedToLoad - " + loadAdError.toString());
              }
            };
    AdRequest request = getAdRequest();
    // Loads with the application context in portrait orientation; the callback stores the ad when
    // it arrives.
    AppOpenAd.load(
            this.myApplication, AD_UNIT_ID, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
  }

  private static boolean isShowingAd = false;
  private static boolean needShowAdCallBack = false;

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable() {
    // If the app open ad is already showing, do not show the ad again.
    if (!isShowingAd && isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");

      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // Set the reference to null so isAdAvailable() returns false.
                  appOpenAd = null;
                  isShowingAd = false;

                  fetchAd();
                  sendOpenAdResult(true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  // isShowingAd stays false here, and the outcome is reported as false.
                  sendOpenAdResult(false);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  // Called when fullscreen content is shown.
                  isShowingAd = true;
                }
              };
      appOpenAd.show(currentActivity, fullScreenContentCallback);

    } else {
      // This branch is reached when an ad is already showing or none is fresh. fetchAd returns
      // early if a fresh ad exists, and false is reported only when showOpenAd asked for it.
      Log.d(LOG_TAG, "Can not show ad.");
      fetchAd();
      sendOpenAdResult(false);
    }
  }

  private void sendOpenAdResult(final boolean success) {
    // One-shot report: shows triggered only by onStart send nothing, and clearing the flag stops a
    // second report. For example, a dismissed ad sends "hf.onOpenAdResult(true)".
    if (needShowAdCallBack) {
      AppActivity.getInstance().runOnGLThread(new Runnable() {
        @Override
        public void run() {
          Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.US, "hf.onOpenAdResult(%s)", success ? "true" : "false"));
        }
      });

      needShowAdCallBack = false;
    }
  }

  /** Creates and returns ad request. */
  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /** Utility method to check if ad was loaded less than n hours ago. */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    // For example, an ad loaded 3.5 hours ago gives 12,600,000 ms, which is below 4 × 3,600,000 =
    // 14,400,000, so the method returns true.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /** Check if ad exists and can be shown. */
  public boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) { if (activity == currentActivity) currentActivity = null;}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {
    this.currentActivity = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // Both start and resume update the reference, so show uses the most recent foreground
    // activity.
    this.currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}
}
