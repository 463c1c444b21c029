/*
 * Shows each ad load, failure and close event as a short Toast on the context it was built with; a
 * failed load also shows its code, so code 3 reads onAdFailedToLoad(3).
 */
package org.cocos2dx.ads;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Shows a short Toast for each ad event. Subclasses call super to keep the Toast.
 */
public class ToastAdListener extends AdListener {
    /**
     * Held for the listener's whole life, because every Toast is made on it.
     */
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(mContext, "onAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(mContext, "onAdFailedToLoad(" + errorCode + ")", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdClosed() {
        Toast.makeText(mContext, "onAdClosed", Toast.LENGTH_SHORT).show();
    }
}
