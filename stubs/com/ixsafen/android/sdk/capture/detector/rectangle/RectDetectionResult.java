// Stand-in for the identity SDK's RectDetectionResult (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a rectangle detection result: no members are read.
package com.ixsafen.android.sdk.capture.detector.rectangle;

public class RectDetectionResult {
}
