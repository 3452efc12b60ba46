// Stand-in for CameraX (androidx.camera:camera-core, not served): its tagged debug logger.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
