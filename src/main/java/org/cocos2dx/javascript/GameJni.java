/*
 * Static entry points that pass requests for ads, sharing, vibration, billing, package checks and
 * Firebase logging to the activity returned by AppActivity.getInstance(). Methods that act on ads,
 * sharing, vibration or billing post a Runnable with runOnUiThread and return at once, so the
 * caller never sees whether the work succeeded. Queries such as isRewardVideoLoaded,
 * isItemPurchased and isPackageInstall, and the Firebase calls, run on the caller's own thread and
 * return directly. Parameters that a Runnable reads are final so the anonymous class can capture
 * them.
 */
package org.cocos2dx.javascript;

import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.ads.AppOpenManager;
import org.json.JSONObject;

public class GameJni {
    /**
     * The id is captured and read later on the UI thread; this method returns before initAds runs.
     */
    public static void initAds(final String id) {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().getAds().initAds(id);
            }
        });
    }

    public static void showInterstitialAd()
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().getAds().showInterstitial();
            }
        });
    }

    public static void showBanner()
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().getAds().showBanner();
            }
        });
    }
    public static void hideBanner()
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().getAds().hideBanner();
            }
        });
    }

    public static void showOpenAd()
    {

        // The null check runs on the calling thread; when no AppOpenManager instance exists, the
        // request is dropped with no message. Inside the Runnable, getInstance is called again on
        // the UI thread.
        if(AppOpenManager.getInstance() != null)
        {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppOpenManager.getInstance().showOpenAd();
                }
            });
        }

    }

    public static void showRewardVideo()
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().getAds().showRewardVideoAds();
            }
        });
    }

    /**
     * Runs on the caller's thread rather than the UI thread and returns the ads object's answer
     * directly.
     */
    public static boolean isRewardVideoLoaded()
    {
        return AppActivity.getInstance().getAds().isRewardVideoLoaded();
    }
    public static void shareLink(final String link, final String title)
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().shareLink(link, title);
            }
        });
    }

    public static void vibrate(final int time)
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().vibrate(time);
            }
        });
    }

    public static void initBillings(final String pub_key)
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().initBillings(pub_key);
            }
        });
    }

    public static void purchase(final String sku_id)
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().purchase(sku_id);
            }
        });
    }

    public static void subscript(final String sku_id)
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().subscript(sku_id);
            }
        });
    }

    public static void consume(final String sku_id)
    {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.getInstance().consume(sku_id);
            }
        });
    }

    /**
     * Answered on the caller's thread straight from the activity, without posting to the UI
     * thread.
     */
    public static boolean isItemPurchased(final String sku_id)
    {
        return AppActivity.getInstance().isItemPurchased(sku_id);
    }

    public static boolean isSubscriptionAutoRenewEnabled(String id) {
        return AppActivity.getInstance().isSubscriptionAutoRenewEnabled(id);
    }

    public static String getPackageName()
    {
        Log.i("dzf"," get packageName");
        // Reads the package name from the activity's ApplicationInfo; the log line is only a debug
        // trace.
        return AppActivity.getInstance().getApplicationInfo().packageName;
    }

    public static boolean isPackageInstall(String packname) {
        // Null and empty names return false without asking PackageManager; for example,
        // isPackageInstall("") gives false at once.
        if (packname == null || "".equals(packname)) {
            return false;
        }
        try {
            // A package counts as installed when getApplicationInfo returns normally;
            // NameNotFoundException means it is absent, so the method returns false.
            AppActivity.getInstance().getPackageManager().getApplicationInfo(packname,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void firebaseLogEvent(String eventBundleInfo)
    {
        try
        {
            Log.d("GoogleAnalytics firebaseLogEvent", eventBundleInfo);
            // Malformed JSON or any other failure is caught below and ignored, so the caller gets
            // no sign that the event was dropped; logEvent also catches its own errors.
            JSONObject eventBundle = new JSONObject(eventBundleInfo);
            AppActivity.getInstance().getGoogleAnalytics().logEvent(eventBundle);
        }
        catch(Exception e)
        {

        }

    }

    public static void firebaseSetCustomKey(String key ,String val)
    {
        // Unlike the ad and billing calls, this runs on the caller's thread.
        AppActivity.getInstance().getGoogleAnalytics().setCustomKey(key, val);
    }

    public static void firebaseLogCrash(String message)
    {
        AppActivity.getInstance().getGoogleAnalytics().logCrash(message);
    }
}
