/*
 * Builds the app-open ad manager once, when the process creates the Application before any
 * activity exists.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import org.cocos2dx.ads.AppOpenManager;

/**
 * Starts the AppOpenManager, which registers itself for the activity and process lifecycles.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
