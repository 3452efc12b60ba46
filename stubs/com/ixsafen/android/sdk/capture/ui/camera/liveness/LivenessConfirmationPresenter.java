// Stand-in for the identity SDK's LivenessConfirmationPresenter (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the liveness confirmation presenter records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.api.client.data.LiveVideoUpload;
import kotlin.Pair;

public class LivenessConfirmationPresenter {

    /** Name of the last callback that reached this stand-in. */
    public String lastEvent;

    /** The value that came with it, if any. */
    public Object lastValue;

    /** The last error reported to it. */
    public Throwable lastError;

    private static void record(LivenessConfirmationPresenter target, String event, Object value) {
        target.lastEvent = event;
        target.lastValue = value;
    }

    private static void fail(LivenessConfirmationPresenter target, String event, Throwable error) {
        target.lastEvent = event;
        target.lastError = error;
    }

    public static void onChallengesResult(LivenessConfirmationPresenter target, Pair value) {
        record(target, "onChallengesResult", value);
    }

    public static void onUploadSuccess(LivenessConfirmationPresenter target, LiveVideoUpload value) {
        record(target, "onUploadSuccess", value);
    }

    public static void onError(LivenessConfirmationPresenter target, Throwable error) {
        fail(target, "onError", error);
    }

    public static void onUploadError(LivenessConfirmationPresenter target, Throwable error) {
        fail(target, "onUploadError", error);
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapTick(LivenessConfirmationPresenter target, Long value) {
        record(target, "mapTick", value);
        return value;
    }
}
