// Stand-in for the identity SDK's LivenessOverlayPresenter (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the liveness overlay presenter records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
import kotlin.Pair;

public class LivenessOverlayPresenter {

    /** Name of the last callback that reached this stand-in. */
    public String lastEvent;

    /** The value that came with it, if any. */
    public Object lastValue;

    /** The last error reported to it. */
    public Throwable lastError;

    private static void record(LivenessOverlayPresenter target, String event, Object value) {
        target.lastEvent = event;
        target.lastValue = value;
    }

    private static void fail(LivenessOverlayPresenter target, String event, Throwable error) {
        target.lastEvent = event;
        target.lastError = error;
    }

    public static void onFrameResult(LivenessOverlayPresenter target, Pair value) {
        record(target, "onFrameResult", value);
    }

    public static void onFaceResult(LivenessOverlayPresenter target, Pair value) {
        record(target, "onFaceResult", value);
    }

    public static void onReadyChanged(LivenessOverlayPresenter target, Boolean value) {
        record(target, "onReadyChanged", value);
    }

    public static void onFaceDetectionError(LivenessOverlayPresenter target, FaceDetectionResult.Error value) {
        record(target, "onFaceDetectionError", value);
    }

    public static void onDetectionError(LivenessOverlayPresenter target, Throwable error) {
        fail(target, "onDetectionError", error);
    }

    public static void onFaceError(LivenessOverlayPresenter target, Throwable error) {
        fail(target, "onFaceError", error);
    }

    public static void onCaptureError(LivenessOverlayPresenter target, Throwable error) {
        fail(target, "onCaptureError", error);
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapResult(LivenessOverlayPresenter target, Pair value) {
        record(target, "mapResult", value);
        return value;
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapReady(LivenessOverlayPresenter target, Boolean value) {
        record(target, "mapReady", value);
        return value;
    }
}
