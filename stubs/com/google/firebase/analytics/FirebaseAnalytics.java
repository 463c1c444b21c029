// Stand-in for Firebase Analytics, whose servers can't be had here: each event is written to the
// log with its params and their types.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String event, Bundle params) {
        StringBuilder text = new StringBuilder(event);
        for (String key : params.keySet()) {
            Object value = params.get(key);
            text.append(' ').append(key).append('=').append(value)
                    .append(" (").append(value.getClass().getSimpleName()).append(')');
        }
        Log.i("FirebaseAnalytics", text.toString());
    }
}
