// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An ad request.
package com.google.android.gms.ads;

public class e_2 {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Builds an ad request. */
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
