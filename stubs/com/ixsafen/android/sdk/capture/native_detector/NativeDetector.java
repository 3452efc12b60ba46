// Stand-in for the identity SDK's NativeDetector (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the native image checks.
package com.ixsafen.android.sdk.capture.native_detector;

import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;

public class NativeDetector {

    /** No native detector can be had: a frame is never reported as blurred. */
    public boolean isBlurDetected(DocumentDetectionFrame frame) {
        return false;
    }
}
