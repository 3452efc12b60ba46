// Stand-in for the identity SDK's AutoFitPreviewView (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the camera preview view: a plain TextureView.
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitPreviewView extends TextureView {

    public AutoFitPreviewView(Context context) {
        super(context);
    }

    public AutoFitPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
