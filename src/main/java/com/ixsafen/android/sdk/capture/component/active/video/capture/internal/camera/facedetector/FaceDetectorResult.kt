/*
 * Outcome of one detection: a face with the frame size, face box and head angle, no face, or an
 * error that keeps its message and cause and is split into missing model and any other failure.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF

internal sealed class FaceDetectorResult {
    data class FaceDetected(
        val inputRect: IxsafenRectF,
        val faceRect: IxsafenRectF,
        val faceAngle: Float,
    ) : FaceDetectorResult()

    object FaceNotDetected : FaceDetectorResult()

    sealed class Error(val message: String, val originalException: Exception) : FaceDetectorResult() {
        class FaceDetectionUnavailable(message: String, ex: Exception) : Error(message, ex)
        class Other(message: String, ex: Exception) : Error(message, ex)
    }
}
