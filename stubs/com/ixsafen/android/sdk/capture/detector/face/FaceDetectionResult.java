// Stand-in for the identity SDK's FaceDetectionResult (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a face detection result.
package com.ixsafen.android.sdk.capture.detector.face;

public class FaceDetectionResult {

    /** A face detection that failed. */
    public static class Error extends FaceDetectionResult {
    }

    /** A detected face. */
    public static class FaceDetected extends FaceDetectionResult {
    }
}
