// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An error in loading an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
