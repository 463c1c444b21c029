// Stand-in for Firebase Crashlytics, whose servers can't be had here: keys, messages and
// exceptions are written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class c {
    private static final String TAG = "FirebaseCrashlytics";
    private static final c INSTANCE = new c();

    /** The shared instance. */
    public static c a() {
        return INSTANCE;
    }

    /** Sets a custom key. */
    public void a(String key, String value) {
        Log.i(TAG, "key " + key + "=" + value);
    }

    /** Logs a message. */
    public void a(String message) {
        Log.i(TAG, "log " + message);
    }

    /** Records a non-fatal exception. */
    public void a(Throwable throwable) {
        Log.i(TAG, "exception " + throwable);
    }
}
