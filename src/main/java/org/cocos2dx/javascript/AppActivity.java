/*
 * Hosts the game and hands its services to static callers through getInstance: the ads and
 * analytics objects built in onCreate, a link-sharing chooser, vibration and in-app billing.
 * Pause, resume and destroy are passed on to the ads object, so ads follow the activity's
 * lifecycle. Billing calls go to a processor made by initBillings with this activity as its
 * handler, and the three handler callbacks only write to the log.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import org.cocos2dx.ads.Ads;
import org.cocos2dx.analytics.GoogleAnalytics;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. GameJni reaches it through getInstance(), set in onCreate.
 */
public class AppActivity extends Cocos2dxActivity implements BillingProcessor.IBillingHandler {
    private static final String TAG = "AppActivity";
    /**
     * Null before the first onCreate; each new activity overwrites it, and onDestroy leaves it
     * set.
     */
    private static AppActivity sInstance;
    private Ads mAds;
    private GoogleAnalytics mGoogleAnalytics;
    private BillingProcessor mBillingProcessor;

    public static AppActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before Ads and GoogleAnalytics are built, so getInstance already returns this
        // activity while they are constructed.
        sInstance = this;
        mAds = new Ads(this);
        mGoogleAnalytics = new GoogleAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAds.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAds.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ads are torn down before super.onDestroy, while the activity is still whole.
        mAds.onDestroy();
        super.onDestroy();
    }

    public Ads getAds() {
        return mAds;
    }

    public GoogleAnalytics getGoogleAnalytics() {
        return mGoogleAnalytics;
    }

    /**
     * Wraps a plain-text send in a chooser titled with title, so the user picks the target app;
     * the link travels as EXTRA_TEXT of the inner intent.
     */
    public void shareLink(String link, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, title));
    }

    /**
     * time is in milliseconds and widens to long for the system Vibrator, so 300 vibrates for 0.3
     * seconds.
     */
    public void vibrate(int time) {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
    }

    /**
     * The billing methods below use the processor made here, so they must come after it.
     */
    public void initBillings(String pub_key) {
        // This activity is both the context and the handler, so every billing result reaches the
        // callbacks below; a second call replaces the processor.
        mBillingProcessor = new BillingProcessor(this, pub_key, this);
    }

    public void purchase(String sku_id) {
        mBillingProcessor.purchase(this, sku_id);
    }

    /**
     * Starts a subscription flow; its outcome comes back only through onProductPurchased or
     * onBillingError.
     */
    public void subscript(String sku_id) {
        mBillingProcessor.subscribe(this, sku_id);
    }

    /**
     * Once consumed, the product reads as not purchased and can be bought again.
     */
    public void consume(String sku_id) {
        mBillingProcessor.consumePurchase(sku_id);
    }

    public boolean isItemPurchased(String sku_id) {
        return mBillingProcessor.isPurchased(sku_id);
    }

    public boolean isSubscriptionAutoRenewEnabled(String id) {
        PurchaseInfo info = mBillingProcessor.getSubscriptionPurchaseInfo(id);
        // An unbought subscription has no purchase info, so it gives false rather than failing on
        // null.
        return info != null && info.purchaseData.autoRenewing;
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // Nothing is passed on to the game from here; callers learn of a purchase by asking
        // isItemPurchased.
        Log.i(TAG, "purchased " + productId);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.w(TAG, "billing error " + errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
        Log.i(TAG, "billing initialized");
    }
}
