/*
 * Drives each static GameJni call under Robolectric and checks what the host would see: children
 * of the content frame, Toasts, scripts sent to the JavaScript bridge, started intents, the
 * vibrator and the lines the analytics and crash stubs log. Because the stubs log instead of
 * contacting servers, most checks read Robolectric's captured log by tag. Every test starts the
 * process lifecycle and the activity in @Before and tears both down in @After, so no ad, script or
 * observer carries over between tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.ads.AppOpenManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job through GameJni, as the game's script calls it, with the app started as Android does. */
@RunWith(RobolectricTestRunner.class)
public class GameJniTest {
    /**
     * All three ad unit ids are non-empty, so every stubbed ad loads at once; tests that need a
     * failure drop a key or leave an id empty instead.
     */
    private static final String ADS = "{\"bannerId\":\"b\",\"interstitialId\":\"i\",\"rewardId\":\"r\"}";
    private ActivityController<AppActivity> controller;

    @Before
    public void startApp() {
        // Hooks the process lifecycle to activity events before the activity starts, so its start
        // reaches AppOpenManager's onStart, which the first test checks.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void endApp() {
        controller.pause().stop().destroy();
        // The process lifecycle reports pause and stop 700 ms after the last activity pauses, so
        // idling 1 second lets those delayed events run inside this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The process lifecycle owner is one shared object that outlives the test, so this test's
        // manager is unhooked here rather than left observing later tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppOpenManager.getInstance());
    }

    /**
     * Messages logged under one tag, oldest first.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The bridge stub logs each script instead of running it, so this lists every script sent to
     * the game, in order.
     */
    private static List<String> scripts() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * initAds adds the banner's container as the first child of this frame.
     */
    private ViewGroup content() {
        return controller.get().findViewById(android.R.id.content);
    }

    @Test
    public void startSetsUpActivityAndReachesAppOpenManagerOnForeground() {
        assertSame(controller.get(), AppActivity.getInstance());
        assertNotNull(AppActivity.getInstance().getAds());
        assertNotNull(AppActivity.getInstance().getGoogleAnalytics());
        assertTrue(log("AppOpenManager").contains("onStart"));
    }

    @Test
    public void bannerAtBottomShowsAndHides() {
        GameJni.initAds(ADS);
        // The banner is the first child of the container that initAds added to the content frame.
        View banner = ((ViewGroup) content().getChildAt(0)).getChildAt(0);
        assertTrue(((RelativeLayout.LayoutParams) banner.getLayoutParams())
                .getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);
        // Loaded at init but kept invisible until showBanner is called.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        GameJni.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        GameJni.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void initAdsWithKeyMissingSetsUpNoAd() {
        // With interstitialId missing, nothing is added to the frame and no load Toast appears, so
        // the banner is not set up either.
        GameJni.initAds("{\"bannerId\":\"b\",\"rewardId\":\"r\"}");
        assertEquals(0, content().getChildCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void interstitialShownThenReloaded() {
        GameJni.initAds(ADS);
        // The interstitial stub closes inside show, so onAdClosed can only appear after
        // showInterstitialAd.
        assertFalse(ShadowToast.showedToast("onAdClosed"));
        GameJni.showInterstitialAd();
        assertTrue(ShadowToast.showedToast("onAdClosed"));
        // The newest Toast is a fresh onAdLoaded, which shows another interstitial was loaded
        // after the close.
        assertEquals("onAdLoaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoWatchedGivesSuccessAndReloads() {
        GameJni.initAds(ADS);
        GameJni.showRewardVideo();
        // One show sends exactly one result to the script.
        assertEquals(List.of("hf.onRewardVideoResult(4)"), scripts());
        // Loaded again after the watched ad was used up.
        assertTrue(GameJni.isRewardVideoLoaded());
    }

    @Test
    public void rewardVideoNotLoadedGivesLoadFail() {
        // An empty rewardId makes the load fail, so there is nothing to play when show is called.
        GameJni.initAds("{\"bannerId\":\"b\",\"interstitialId\":\"i\",\"rewardId\":\"\"}");
        assertFalse(GameJni.isRewardVideoLoaded());
        GameJni.showRewardVideo();
        assertEquals(List.of("hf.onRewardVideoResult(1)"), scripts());
    }

    @Test
    public void openAdResultOnlyWhenScriptAsks() {
        // The manager already saw onStart during setup, yet no result reached the script.
        assertTrue(scripts().isEmpty());
        GameJni.showOpenAd();
        assertEquals(List.of("hf.onOpenAdResult(true)"), scripts());

        // Switches between two activities while this one never stops, then asks again: exactly one
        // more result arrives, and none came unasked.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        other.pause();
        controller.pause().resume();
        other.stop().destroy();
        GameJni.showOpenAd();
        assertEquals(List.of("hf.onOpenAdResult(true)", "hf.onOpenAdResult(true)"), scripts());
    }

    @Test
    public void shareLinkStartsTitledChooserForText() {
        GameJni.shareLink("https://example.com/x", "Share it");
        // What starts is the chooser; the send intent rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share it", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://example.com/x", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void vibrateForGivenTime() {
        GameJni.vibrate(300);
        Vibrator vibrator = (Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator shadow records the request, here 300 ms.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void purchaseUnpaidUntilMarkedBoughtThenConsumed() {
        GameJni.initBillings("KEY");
        GameJni.purchase("gems_100");
        // The billing stub owns nothing after purchase, so the item stays unpaid.
        assertFalse(GameJni.isItemPurchased("gems_100"));
        // Only this test call marks the item owned; consume then removes it again.
        BillingProcessor.markOwnedForTest("gems_100", false);
        assertTrue(GameJni.isItemPurchased("gems_100"));
        GameJni.consume("gems_100");
        assertFalse(GameJni.isItemPurchased("gems_100"));
    }

    @Test
    public void subscriptionAutoRenewOnlyWhenMarked() {
        GameJni.initBillings("KEY");
        GameJni.subscript("vip_month");
        assertFalse(GameJni.isSubscriptionAutoRenewEnabled("vip_month"));
        BillingProcessor.markOwnedForTest("vip_month", false);
        // Owned with auto-renew off still reads false; only the second mark, with it on, reads
        // true.
        assertFalse(GameJni.isSubscriptionAutoRenewEnabled("vip_month"));
        BillingProcessor.markOwnedForTest("vip_month", true);
        assertTrue(GameJni.isSubscriptionAutoRenewEnabled("vip_month"));
        // The stub keeps ownership in a static map, so this leaves vip_month unowned for later
        // tests.
        GameJni.consume("vip_month");
    }

    @Test
    public void packageNameAndInstalledPackages() {
        assertEquals("org.cocos2dx.javascript", GameJni.getPackageName());
        assertTrue(GameJni.isPackageInstall("org.cocos2dx.javascript"));
        // null and the empty string both count as not installed, without throwing.
        assertFalse(GameJni.isPackageInstall(null));
        assertFalse(GameJni.isPackageInstall(""));
        assertFalse(GameJni.isPackageInstall("com.example.none"));
    }

    @Test
    public void logEventSendsTypedParams() {
        // One param of each JSON kind: integer, fraction, string, boolean, a number too big for
        // int and a nested object.
        GameJni.firebaseLogEvent("{\"event\":\"level_end\",\"params\":{\"level\":3,\"score\":12.5,"
                + "\"name\":\"forest\",\"won\":true,\"big\":12345678901,\"bag\":{\"x\":1}}}");
        String event = log("FirebaseAnalytics").get(0);
        assertTrue(event.startsWith("level_end "));
        // 12345678901 exceeds Integer.MAX_VALUE (2147483647), so it arrives as Long, while the
        // nested object is replaced by the string Invalid Val.
        for (String param : new String[] {"level=3 (Integer)", "score=12.5 (Double)", "name=forest (String)",
                "won=true (Boolean)", "big=12345678901 (Long)", "bag=Invalid Val (String)"}) {
            assertTrue(param, event.contains(param));
        }
    }

    @Test
    public void logEventDropsMalformedJsonAndMissingParams() {
        // Neither malformed JSON nor an event without params logs anything or throws.
        GameJni.firebaseLogEvent("not json");
        GameJni.firebaseLogEvent("{\"event\":\"x\"}");
        assertTrue(log("FirebaseAnalytics").isEmpty());
    }

    @Test
    public void crashReportsReachCrashlytics() {
        GameJni.firebaseSetCustomKey("stage", "7");
        GameJni.firebaseLogCrash("boom");
        // The key comes first, then the message is both logged and recorded as a plain
        // java.lang.Exception carrying it.
        assertEquals(List.of("key stage=7", "log boom", "exception java.lang.Exception: boom"),
                log("FirebaseCrashlytics"));
    }
}
