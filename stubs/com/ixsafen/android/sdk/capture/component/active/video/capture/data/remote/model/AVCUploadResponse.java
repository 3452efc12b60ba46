// Stand-in for the identity SDK's AVCUploadResponse (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the motion capture upload response: no members are read.
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model;

public class AVCUploadResponse {
}
