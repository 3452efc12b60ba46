/*
 * Adapts CapturePresenter callbacks to RxJava's Consumer and Function interfaces, so one class can
 * serve many streams. The index set at construction picks the presenter method, and the emitted
 * value is cast to the type that method expects. Both interfaces share one index space: apply has
 * dedicated branches only for 6, 14 and 16. An instance whose index does not match the stream it
 * is attached to fails with ClassCastException at the cast.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCaseResult;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class CapturePresenterCallback implements Consumer, Function {
    /**
     * Between the two methods, every index from 0 to 16 has an explicit branch. Any index without
     * its own branch falls back to mapUploadBinaryResult in apply and to onUploadBinaryResult in
     * accept.
     */
    public final int caseIndex;
    public final CapturePresenter presenter;

    public CapturePresenterCallback(CapturePresenter capturePresenter, int i) {
        this.caseIndex = i;
        this.presenter = capturePresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        CapturePresenter capturePresenter = this.presenter;
        switch (i) {
            case 6:
                return CapturePresenter.mapTimerTick(capturePresenter, (Long) obj);
            case 14:
                return CapturePresenter.mapTimeout(capturePresenter, (Long) obj);
            case 16:
                return CapturePresenter.mapDocumentMediaUploadResponse(capturePresenter, (DocumentMediaUploadResponse) obj);
            // Reached by every index except 6, 14 and 16. A Function built with index 3, say,
            // therefore expects an UploadBinaryResult, not a Long.
            default:
                return CapturePresenter.mapUploadBinaryResult(capturePresenter, (CapturePresenter.UploadBinaryResult) obj);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseIndex;
        CapturePresenter capturePresenter = this.presenter;
        // Most indices expect a Long. The exceptions are 0, which takes a String; 5, a Pair; 7 and
        // 10, detection results; 8, a Throwable; 11, an accessible capture result; and 12, a
        // Disposable.
        switch (i) {
            case 0:
                CapturePresenter.onTextReceived(capturePresenter, (String) obj);
                return;
            case 1:
                CapturePresenter.onTimerTick(capturePresenter, (Long) obj);
                return;
            case 2:
                CapturePresenter.onTimeout(capturePresenter, (Long) obj);
                return;
            case 3:
                CapturePresenter.onDelayElapsed(capturePresenter, (Long) obj);
                return;
            case 4:
                CapturePresenter.onIntervalTick(capturePresenter, (Long) obj);
                return;
            case 5:
                CapturePresenter.onPairReceived(capturePresenter, (Pair) obj);
                return;
            // 6, 14 and 16 have no accept handler of their own. They share the default branch with
            // every index below 0 or above 16, so they expect an UploadBinaryResult.
            case 6:
            case 14:
            case 16:
            default:
                CapturePresenter.onUploadBinaryResult(capturePresenter, (CapturePresenter.UploadBinaryResult) obj);
                return;
            case 7:
                CapturePresenter.onFaceDetectionResult(capturePresenter, (FaceDetectionResult) obj);
                return;
            case 8:
                CapturePresenter.onError(capturePresenter, (Throwable) obj);
                return;
            case 9:
                CapturePresenter.onCountdownTick(capturePresenter, (Long) obj);
                return;
            case 10:
                CapturePresenter.onRectDetectionResult(capturePresenter, (RectDetectionResult) obj);
                return;
            case 11:
                CapturePresenter.onAccessibleDocumentCaptureResult(capturePresenter, (AccessibleDocumentCaptureUseCaseResult) obj);
                return;
            case 12:
                CapturePresenter.onSubscribe(capturePresenter, (Disposable) obj);
                return;
            case 13:
                CapturePresenter.onTimerElapsed(capturePresenter, (Long) obj);
                return;
            case 15:
                CapturePresenter.onDelayFinished(capturePresenter, (Long) obj);
                return;
        }
    }
}
