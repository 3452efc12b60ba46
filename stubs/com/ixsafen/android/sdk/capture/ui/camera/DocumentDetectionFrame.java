// Stand-in for the identity SDK's DocumentDetectionFrame (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a camera frame handed to document detection: no members are read.
package com.ixsafen.android.sdk.capture.ui.camera;

public class DocumentDetectionFrame {
}
