/*
 * Wraps one FaceDetectorAvcImpl so it can serve as both an RxJava Function and a Consumer. apply
 * runs detection on a Bitmap, and accept forwards a Disposable to the detector's
 * ready-on-subscribe step.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class FaceDetectorAvcImplAdapter implements Function, Consumer {
    public final FaceDetectorAvcImpl faceDetector;

    public FaceDetectorAvcImplAdapter(FaceDetectorAvcImpl faceDetectorAvcImpl) {
        this.faceDetector = faceDetectorAvcImpl;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The input must be a Bitmap; any other element type fails with ClassCastException.
        return FaceDetectorAvcImpl.startDetection(this.faceDetector, (Bitmap) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        FaceDetectorAvcImpl.setReadyOnSubscribe(this.faceDetector, (Disposable) obj);
    }
}
