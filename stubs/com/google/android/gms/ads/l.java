// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The full-screen ad callback, every event empty.
package com.google.android.gms.ads;

public abstract class l {
    /** The ad was shown. */
    public void a() {
    }

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void a(a_2 adError) {
    }
}
