// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The banner and interstitial listener, every event empty.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
