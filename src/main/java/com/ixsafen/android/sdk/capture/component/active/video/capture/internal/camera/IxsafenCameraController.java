/*
 * Declares the recording controller: setup on an AutoFitPreviewView with a flag and callback,
 * recording start and stop, reset, lifecycle teardown, and the output file path.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.AutoFitPreviewView;

import kotlin.jvm.functions.Function1;

public interface IxsafenCameraController {
    String getVideoFilePath();

    void initialize(AutoFitPreviewView autoFitPreviewView, boolean z, Function1 function1);

    void onDestroy();

    void onStop();

    void reset();

    void startRecording();

    void stopRecording();
}
