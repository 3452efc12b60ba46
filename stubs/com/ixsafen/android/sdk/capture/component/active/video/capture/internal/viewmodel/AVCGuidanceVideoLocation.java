// Stand-in for the identity SDK's AVCGuidanceVideoLocation (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; where a guidance video is shown.
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel;

public enum AVCGuidanceVideoLocation {

    INTRO,
    IN_FLOW
}
