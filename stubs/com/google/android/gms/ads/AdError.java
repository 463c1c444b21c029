// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An ad error.
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;
    private final String mMessage;

    public AdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        // Plain text here; the SDK's AdError.toString gives JSON.
        return "code " + mCode + ": " + mMessage;
    }
}
