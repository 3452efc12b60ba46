// Stand-in for the identity SDK's FaceAlignment (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a detected face to align.
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;

public class FaceAlignment {

    private final IxsafenRectF faceRect;

    public FaceAlignment(IxsafenRectF faceRect) {
        this.faceRect = faceRect;
    }

    public IxsafenRectF getFaceRect() {
        return faceRect;
    }
}
