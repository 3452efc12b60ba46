/*
 * Serves CaptureActivity in two roles. As an RxJava consumer it hands every captured image to
 * onImageCaptured, whatever the index. As an error-dialog listener it uses its index to choose the
 * reaction when the dialog closes.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage;
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

import io.reactivex.rxjava3.functions.Consumer;

public final class CaptureActivityHandler implements ErrorDialogFeature.Listener, Consumer {
    /**
     * Read only by onErrorDialogClose: 0 recreates the activity, 1 calls onErrorDialogClosed, and
     * anything else calls onErrorDialogDismissed.
     */
    public final int caseIndex;
    public final CaptureActivity activity;

    public CaptureActivityHandler(CaptureActivity captureActivity, int i) {
        this.caseIndex = i;
        this.activity = captureActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Throws ClassCastException if the stream emits anything but an IxsafenImage.
        CaptureActivity.onImageCaptured(this.activity, (IxsafenImage) obj);
    }

    @Override // com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature.Listener
    public final void onErrorDialogClose() {
        int i = this.caseIndex;
        CaptureActivity captureActivity = this.activity;
        switch (i) {
            case 0:
                // Activity.recreate destroys the activity and builds it again, so the capture
                // screen starts over rather than resuming.
                captureActivity.recreate();
                return;
            case 1:
                CaptureActivity.onErrorDialogClosed(captureActivity);
                return;
            default:
                CaptureActivity.onErrorDialogDismissed(captureActivity);
                return;
        }
    }
}
