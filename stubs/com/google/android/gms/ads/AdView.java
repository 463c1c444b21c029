// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The banner: a plain view of one solid
// colour once an ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/**
 * A plain View here; the SDK's AdView is a ViewGroup that holds the ad.
 */
public class AdView extends View {
    private String mAdUnitId;
    private AdSize mAdSize;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Loads an ad: it loads at once for a non-empty ad unit id and fails for an empty one. */
    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(mAdUnitId)) {
            mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        mAdListener.onAdLoaded();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (mAdSize.width * density), widthMeasureSpec),
                (int) (mAdSize.height * density));
    }
}
