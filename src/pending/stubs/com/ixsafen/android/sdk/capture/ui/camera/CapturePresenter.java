// Stand-in for the identity SDK's CapturePresenter (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the capture presenter records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.api.client.data.DocumentCreateResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Pair;

public class CapturePresenter {

    /** Name of the last callback that reached this stand-in. */
    public String lastEvent;

    /** The value that came with it, if any. */
    public Object lastValue;

    /** The last error reported to it. */
    public Throwable lastError;

    private static void record(CapturePresenter target, String event, Object value) {
        target.lastEvent = event;
        target.lastValue = value;
    }

    private static void fail(CapturePresenter target, String event, Throwable error) {
        target.lastEvent = event;
        target.lastError = error;
    }

    public static void onCompleted(CapturePresenter target) {
        record(target, "onCompleted", null);
    }

    public static void onTerminated(CapturePresenter target) {
        record(target, "onTerminated", null);
    }

    public static void onDisposed(CapturePresenter target) {
        record(target, "onDisposed", null);
    }

    public static void onFinished(CapturePresenter target) {
        record(target, "onFinished", null);
    }

    public static void onDone(CapturePresenter target) {
        record(target, "onDone", null);
    }

    /** Maps a liveness challenge index (the SDK's mapping is not available: the index itself). */
    public static Object mapLivenessChallenge(LivenessChallengesViewModel viewModel, CapturePresenter presenter, int index) {
        record(presenter, "mapLivenessChallenge", index);
        return index;
    }

    public static void onLivenessChallengePair(CapturePresenter presenter, LivenessChallengesViewModel viewModel, Pair pair) {
        record(presenter, "onLivenessChallengePair", pair);
    }

    public static void onLivenessChallengesSubscribe(CapturePresenter presenter, LivenessChallengesViewModel viewModel, Disposable disposable) {
        record(presenter, "onLivenessChallengesSubscribe", disposable);
    }

    /** The result of uploading a capture's binary, with the document the server created for it. */
    public static final class UploadBinaryResult {
        public DocumentCreateResponse documentCreateResponse;
    }

    public static Object mapDocumentCreateResponse(UploadBinaryResult result, DocumentCreateResponse response) {
        result.documentCreateResponse = response;
        return result;
    }

    public static Object combineDocumentCreateResponse(UploadBinaryResult result, DocumentCreateResponse response) {
        result.documentCreateResponse = response;
        return result;
    }
}
