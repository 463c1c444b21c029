// Stand-in for the Cocos2d-x engine's activity, which can't run here: no GL view, no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /** There is no GL thread here, so the runnable runs at once on the caller's thread. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
