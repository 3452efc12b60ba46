// Stand-in for the identity SDK's DocumentAutoCaptureHelper (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the document auto-capture helper: nothing is called on it here.
package com.ixsafen.android.sdk.capture.ui.camera.util;

public class DocumentAutoCaptureHelper {
}
