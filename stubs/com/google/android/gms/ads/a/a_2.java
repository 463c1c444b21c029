// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The app open ad.
package com.google.android.gms.ads.a;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;

public class a_2 {
    private boolean mShown;

    /** Loads an ad: at once for a non-empty ad unit id, failing for an empty one. */
    public static void a(Context context, String adUnitId, e_2 request, int orientation, a_3 callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.a(new n(e_2.ERROR_CODE_INVALID_REQUEST, "empty ad unit id"));
        } else {
            callback.a(new a_2());
        }
    }

    /** Shows the ad over the activity, then it is dismissed; it fails with no activity or once used. */
    public void a(Activity activity, l callback) {
        if (activity == null || mShown) {
            callback.a(new com.google.android.gms.ads.a_2(e_2.ERROR_CODE_INTERNAL_ERROR, "can't show"));
            return;
        }
        mShown = true;
        callback.a();
        callback.b();
    }

    /** The load callback. */
    public abstract static class a_3 {
        /** An ad has loaded. */
        public abstract void a(a_2 ad);

        /** The load failed. */
        public abstract void a(n loadAdError);
    }
}
