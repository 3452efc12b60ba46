/*
 * Serves as an RxJava Predicate or Function whose untyped target is read according to kind. For
 * kind 0 the target is a Kotlin property reference applied to a PositionResult in both roles. For
 * other kinds it is cast to NativeDetector when mapping and to FaceProcessingUseCase when testing,
 * so a nonzero-kind instance needs a target of a different type for each role.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.reflect.KProperty1;

public final class CaptureFilterFunction implements Predicate, Function {
    public final int kind;
    public final Object target;

    public CaptureFilterFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects what the target is and which call is made
    @Override
    public Object apply(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AccessibleDocumentCaptureUseCase.readPositionProperty((KProperty1) target,
                        (AccessibleDocumentCaptureUseCase.PositionResult) value);
            default:
                // Maps a document detection frame to the detector's blur check result, so upstream
                // must emit DocumentDetectionFrame values.
                return ((NativeDetector) target).isBlurDetected((DocumentDetectionFrame) value);
        }
    }

    @Override
    public boolean test(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AccessibleDocumentCaptureUseCase.testPositionProperty((KProperty1) target,
                        (AccessibleDocumentCaptureUseCase.PositionResult) value);
            default:
                // Upstream must emit only FaceDetected values here, because any other
                // FaceDetectionResult fails the cast before the use case is asked.
                return FaceProcessingUseCase.testFaceDetected((FaceProcessingUseCase) target,
                        (FaceDetectionResult.FaceDetected) value);
        }
    }
}
