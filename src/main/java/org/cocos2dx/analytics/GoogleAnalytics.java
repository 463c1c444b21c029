/*
 * Sends game analytics and crash data to Firebase. logEvent turns a JSON object that holds an
 * event name and a params object into a Bundle and logs it through FirebaseAnalytics. setCustomKey
 * and logCrash go to the shared FirebaseCrashlytics instance instead. The constructor binds the
 * analytics client to the given activity and stores itself in the static field me, which
 * getInstance returns, so getInstance gives null until an instance has been built.
 */
package org.cocos2dx.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class GoogleAnalytics {
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppActivity mActivity;
    /**
     * Holds the most recently built instance; each new construction overwrites it.
     */
    private static GoogleAnalytics me = null;

    public GoogleAnalytics getInstance()
    {
        return me;
    }

    public GoogleAnalytics(AppActivity activity) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mActivity = activity;
        me = this;
    }

    /**
     * Expects input shaped like {"event":"level_up","params":{"level":3}}; a missing event or
     * params key makes getString or getJSONObject throw, so the catch below logs an error and
     * nothing is sent.
     */
    public void logEvent(JSONObject eventBundle) {
        try {
            Bundle bundle = new Bundle();
            // 取得事件名稱
            String event = eventBundle.getString("event");
            // 取得所有參數
            JSONObject jsonParam = eventBundle.getJSONObject("params");
            // Each key of params becomes one Bundle entry of the same name, with its type chosen
            // by the branches below.
            Iterator<String> iterator = jsonParam.keys();
            while (iterator.hasNext()) {
                // 取得所有 key
                String key = iterator.next();
                // 不確認型別, 直接以 Object 取值
                Object value = jsonParam.get(key);
                // 資料寫入
                if (value instanceof String) {
                    bundle.putString(key, value.toString());
                }
                else if (value instanceof Integer) {
                    // A whole number such as 3 read from a JSONObject arrives as an Integer, so it
                    // is stored with putInt rather than as text.
                    bundle.putInt(key, (int)value);
                }
                else if (value instanceof Long) {
                    bundle.putLong(key, (long)value);
                }
                else if(value instanceof Float) {
                    bundle.putFloat(key, (float)value);
                }
                else if(value instanceof Double) {
                    bundle.putDouble(key, (double)value);
                }
                else if(value instanceof Boolean) {
                    bundle.putBoolean(key, (boolean)value);
                }
                else {
                    // Nested objects, arrays and JSONObject.NULL match none of the types above, so
                    // the key is kept but its value becomes the text "Invalid Val".
                    bundle.putString(key, "Invalid Val");
                }
            }
            //  將事件存入
            mFirebaseAnalytics.logEvent(event, bundle);
            Log.d("GoogleAnalytics", "logEvent" + event + bundle);
        } catch (Exception e) {
            Log.d("GoogleAnalytics", "logEvent Error");
        }

    }

    public void setCustomKey(String key, String val) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, val);
    }

    public void logCrash(String message) {
        FirebaseCrashlytics.getInstance().log(message);
        // The message is written both as a log line and as a recorded non-fatal exception built
        // from the same text.
        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
    }


}
