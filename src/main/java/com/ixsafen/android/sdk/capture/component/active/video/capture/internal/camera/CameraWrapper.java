/*
 * Declares the camera operations the capture code relies on: setup with two surfaces and a
 * callback, switching between preview and recording surfaces, session reset, and teardown.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;

import kotlin.jvm.functions.Function1;

public interface CameraWrapper {
    void cleanup();

    void closeCamera();

    CameraCharacteristics getCharacteristics();

    void initialize(Surface surface, Surface surface2, Function1 function1);

    void resetCaptureSession(Surface surface, Surface surface2);

    void setPreviewMode(Surface... surfaceArr);

    void setRecordingMode(Surface... surfaceArr);

    void stopPreview();
}
