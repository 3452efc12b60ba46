// Stand-in for the identity SDK's LivenessIntroPresenter (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the liveness intro presenter records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import java.io.File;

public class LivenessIntroPresenter {

    /** Name of the last callback that reached this stand-in. */
    public String lastEvent;

    /** The value that came with it, if any. */
    public Object lastValue;

    /** The last error reported to it. */
    public Throwable lastError;

    private static void record(LivenessIntroPresenter target, String event, Object value) {
        target.lastEvent = event;
        target.lastValue = value;
    }

    private static void fail(LivenessIntroPresenter target, String event, Throwable error) {
        target.lastEvent = event;
        target.lastError = error;
    }

    public static void onVideoSaved(LivenessIntroPresenter target, File value) {
        record(target, "onVideoSaved", value);
    }

    public static void onVideoError(LivenessIntroPresenter target, Throwable error) {
        fail(target, "onVideoError", error);
    }
}
