// Stand-in for the Google Mobile Ads SDK: no ad server runs here. An error in loading an ad.
package com.google.android.gms.ads;

public class n extends a_2 {
    public n(int code, String message) {
        super(code, message);
    }
}
