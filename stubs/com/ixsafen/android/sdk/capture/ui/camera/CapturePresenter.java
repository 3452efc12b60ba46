// Stand-in for the identity SDK's CapturePresenter (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the capture presenter records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.api.client.data.DocumentMediaUploadResponse;
import com.ixsafen.android.sdk.capture.internal.usecase.DocumentProcessingUseCaseResult;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCaseResult;
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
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

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapTimerTick(CapturePresenter target, Long value) {
        record(target, "mapTimerTick", value);
        return value;
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapTimeout(CapturePresenter target, Long value) {
        record(target, "mapTimeout", value);
        return value;
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapDocumentMediaUploadResponse(CapturePresenter target, DocumentMediaUploadResponse value) {
        record(target, "mapDocumentMediaUploadResponse", value);
        return value;
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapUploadBinaryResult(CapturePresenter target, UploadBinaryResult value) {
        record(target, "mapUploadBinaryResult", value);
        return value;
    }

    public static void onTextReceived(CapturePresenter target, String value) {
        record(target, "onTextReceived", value);
    }

    public static void onTimerTick(CapturePresenter target, Long value) {
        record(target, "onTimerTick", value);
    }

    public static void onTimeout(CapturePresenter target, Long value) {
        record(target, "onTimeout", value);
    }

    public static void onDelayElapsed(CapturePresenter target, Long value) {
        record(target, "onDelayElapsed", value);
    }

    public static void onIntervalTick(CapturePresenter target, Long value) {
        record(target, "onIntervalTick", value);
    }

    public static void onPairReceived(CapturePresenter target, Pair value) {
        record(target, "onPairReceived", value);
    }

    public static void onUploadBinaryResult(CapturePresenter target, UploadBinaryResult value) {
        record(target, "onUploadBinaryResult", value);
    }

    public static void onFaceDetectionResult(CapturePresenter target, FaceDetectionResult value) {
        record(target, "onFaceDetectionResult", value);
    }

    public static void onCountdownTick(CapturePresenter target, Long value) {
        record(target, "onCountdownTick", value);
    }

    public static void onRectDetectionResult(CapturePresenter target, RectDetectionResult value) {
        record(target, "onRectDetectionResult", value);
    }

    public static void onAccessibleDocumentCaptureResult(CapturePresenter target, AccessibleDocumentCaptureUseCaseResult value) {
        record(target, "onAccessibleDocumentCaptureResult", value);
    }

    public static void onSubscribe(CapturePresenter target, Disposable value) {
        record(target, "onSubscribe", value);
    }

    public static void onTimerElapsed(CapturePresenter target, Long value) {
        record(target, "onTimerElapsed", value);
    }

    public static void onDelayFinished(CapturePresenter target, Long value) {
        record(target, "onDelayFinished", value);
    }

    public static void onError(CapturePresenter target, Throwable error) {
        fail(target, "onError", error);
    }

    public static void onDocumentProcessingResult(boolean flag, CapturePresenter target, DocumentProcessingUseCaseResult result) {
        record(target, "onDocumentProcessingResult", result);
    }

    public static void onErrorDialogClosed(boolean flag, CapturePresenter target) {
        record(target, "onErrorDialogClosed", flag);
    }

    public static void onErrorDialogDismissed(boolean flag, CapturePresenter target) {
        record(target, "onErrorDialogDismissed", flag);
    }
}
