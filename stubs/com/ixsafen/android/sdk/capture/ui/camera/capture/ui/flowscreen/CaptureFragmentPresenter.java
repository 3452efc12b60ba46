// Stand-in for the identity SDK's CaptureFragmentPresenter (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the capture screen presenter records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;

public class CaptureFragmentPresenter {
    private final NativeDetector nativeDetector;
    private final DocumentAutoCaptureHelper documentAutoCaptureHelper;
    private final SchedulersProvider schedulersProvider;

    public CaptureFragmentPresenter(NativeDetector nativeDetector, DocumentAutoCaptureHelper documentAutoCaptureHelper, SchedulersProvider schedulersProvider) {
        this.nativeDetector = nativeDetector;
        this.documentAutoCaptureHelper = documentAutoCaptureHelper;
        this.schedulersProvider = schedulersProvider;
    }

    /** Name of the last callback that reached this stand-in. */
    public String lastEvent;

    /** The value that came with it, if any. */
    public Object lastValue;

    /** The last error reported to it. */
    public Throwable lastError;

    private static void record(CaptureFragmentPresenter target, String event, Object value) {
        target.lastEvent = event;
        target.lastValue = value;
    }

    private static void fail(CaptureFragmentPresenter target, String event, Throwable error) {
        target.lastEvent = event;
        target.lastError = error;
    }

    public static void onTimerTick(CaptureFragmentPresenter target, Long value) {
        record(target, "onTimerTick", value);
    }

    public static void onTimerReset(CaptureFragmentPresenter target, Long value) {
        record(target, "onTimerReset", value);
    }
}
