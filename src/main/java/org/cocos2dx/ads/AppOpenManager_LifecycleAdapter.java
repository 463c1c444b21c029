package org.cocos2dx.ads;

import androidx.lifecycle.d;
import androidx.lifecycle.f;
import androidx.lifecycle.j;
import androidx.lifecycle.n;

/**
 * Adapter class for Lifecycle observers. Calls the observer methods based on
 * the given event calls.
 */
public class AppOpenManager_LifecycleAdapter implements d {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    /**
     * Routes only ON_START to onStart. onAny calls and other events do nothing. If a logger is
     * given, its check decides whether onStart runs.
     */
    @Override
    public void callMethods(j owner, f.a_2 event, boolean onAny,
                            n logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == f.a_2.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
