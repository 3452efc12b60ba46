// Stand-in for the identity SDK's CameraWrapperImpl (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the camera: it looks up the front camera and keeps the surfaces it is given; no session is opened.
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.Surface;
import com.ixsafen.api.client.data.SdkConfiguration;
import kotlin.jvm.functions.Function1;

public class CameraWrapperImpl implements CameraWrapper {

    private final Context context;
    private final SdkConfiguration.MotionCapture.MotionVideoSettings motionVideoSettings;
    private Surface previewSurface;
    private Surface recorderSurface;

    public CameraWrapperImpl(Context context, SdkConfiguration.MotionCapture.MotionVideoSettings motionVideoSettings) {
        this.context = context;
        this.motionVideoSettings = motionVideoSettings;
    }

    @Override
    public void cleanup() {
        previewSurface = null;
        recorderSurface = null;
    }

    @Override
    public void closeCamera() {
        cleanup();
    }

    /** The characteristics of the front camera (the first camera when there is none). */
    @Override
    public CameraCharacteristics getCharacteristics() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            for (String id : ids) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    return characteristics;
                }
            }
            if (ids.length == 0) {
                throw new IllegalStateException("No camera");
            }
            return manager.getCameraCharacteristics(ids[0]);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initialize(Surface previewSurface, Surface recorderSurface, Function1 onError) {
        this.previewSurface = previewSurface;
        this.recorderSurface = recorderSurface;
    }

    @Override
    public void resetCaptureSession(Surface previewSurface, Surface recorderSurface) {
        this.previewSurface = previewSurface;
        this.recorderSurface = recorderSurface;
    }

    @Override
    public void setPreviewMode(Surface... surfaces) {
        if (surfaces.length > 0) {
            previewSurface = surfaces[0];
        }
    }

    @Override
    public void setRecordingMode(Surface... surfaces) {
        if (surfaces.length > 1) {
            recorderSurface = surfaces[1];
        }
    }

    @Override
    public void stopPreview() {
        previewSurface = null;
    }
}
