// Stand-in for the identity SDK's CaptureInfoPresenter (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the capture info presenter: nothing is called on it.
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

public class CaptureInfoPresenter {

    public CaptureInfoPresenter() {
    }
}
