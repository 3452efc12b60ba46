// Stand-in for the identity SDK's FaceProcessingUseCase (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the face processing step.
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;

public class FaceProcessingUseCase {

    /** Every detected face passes (the SDK's checks are not available). */
    public static boolean testFaceDetected(FaceProcessingUseCase useCase, FaceDetectionResult.FaceDetected result) {
        return true;
    }
}
