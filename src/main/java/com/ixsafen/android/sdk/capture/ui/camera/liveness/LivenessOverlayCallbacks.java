/*
 * One callback type behind several RxJava stages of the liveness overlay presenter. As a Function,
 * index 0 maps a Pair through mapResult and any other index maps a Boolean through mapReady. As a
 * Consumer, indexes 1, 4 and 7 send Throwables to three different error handlers. Indexes 2 and 3
 * send Pairs to onFrameResult and onFaceResult, 6 sends a Boolean to onReadyChanged, and the rest
 * pass a FaceDetectionResult.Error to onFaceDetectionError.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class LivenessOverlayCallbacks implements Function, Consumer {
    public final int index;
    public final LivenessOverlayPresenter presenter;

    public LivenessOverlayCallbacks(LivenessOverlayPresenter livenessOverlayPresenter, int i) {
        this.index = i;
        this.presenter = livenessOverlayPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        LivenessOverlayPresenter livenessOverlayPresenter = this.presenter;
        // Unlisted indexes, such as 0 and 5, reach the default branch, which expects a
        // FaceDetectionResult.Error. Each index must therefore be paired with a stream whose items
        // match the type its branch casts to.
        switch (i) {
            case 1:
                LivenessOverlayPresenter.onDetectionError(livenessOverlayPresenter, (Throwable) obj);
                return;
            case 2:
                LivenessOverlayPresenter.onFrameResult(livenessOverlayPresenter, (Pair) obj);
                return;
            case 3:
                LivenessOverlayPresenter.onFaceResult(livenessOverlayPresenter, (Pair) obj);
                return;
            case 4:
                LivenessOverlayPresenter.onFaceError(livenessOverlayPresenter, (Throwable) obj);
                return;
            case 6:
                LivenessOverlayPresenter.onReadyChanged(livenessOverlayPresenter, (Boolean) obj);
                return;
            case 7:
                LivenessOverlayPresenter.onCaptureError(livenessOverlayPresenter, (Throwable) obj);
                return;
            default:
                LivenessOverlayPresenter.onFaceDetectionError(livenessOverlayPresenter, (FaceDetectionResult.Error) obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.index;
        LivenessOverlayPresenter livenessOverlayPresenter = this.presenter;
        // Only 0 selects mapResult; every other index maps its input as a Boolean through
        // mapReady.
        switch (i) {
            case 0:
                return LivenessOverlayPresenter.mapResult(livenessOverlayPresenter, (Pair) obj);
            default:
                return LivenessOverlayPresenter.mapReady(livenessOverlayPresenter, (Boolean) obj);
        }
    }
}
