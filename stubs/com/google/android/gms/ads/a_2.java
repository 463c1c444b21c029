// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An ad error.
package com.google.android.gms.ads;

public class a_2 {
    private final int mCode;
    private final String mMessage;

    public a_2(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "code " + mCode + ": " + mMessage;
    }
}
