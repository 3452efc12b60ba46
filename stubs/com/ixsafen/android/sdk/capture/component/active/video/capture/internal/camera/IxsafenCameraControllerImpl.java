// Stand-in for the identity SDK's IxsafenCameraControllerImpl (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the motion capture camera controller: it drives the camera stand-in and tracks whether it records.
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvc;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.RecorderWrapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.AutoFitPreviewView;
import kotlin.jvm.functions.Function1;

public class IxsafenCameraControllerImpl implements IxsafenCameraController {

    private final CameraWrapper cameraWrapper;
    private final RecorderWrapper recorderWrapper;
    private final IsPersistentSurfaceSupportedUseCase isPersistentSurfaceSupportedUseCase;
    private final FaceDetectorAvc faceDetector;
    private final SchedulersProvider schedulersProvider;
    private boolean recording;

    public IxsafenCameraControllerImpl(CameraWrapper cameraWrapper, RecorderWrapper recorderWrapper, IsPersistentSurfaceSupportedUseCase isPersistentSurfaceSupportedUseCase, FaceDetectorAvc faceDetector, SchedulersProvider schedulersProvider) {
        this.cameraWrapper = cameraWrapper;
        this.recorderWrapper = recorderWrapper;
        this.isPersistentSurfaceSupportedUseCase = isPersistentSurfaceSupportedUseCase;
        this.faceDetector = faceDetector;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public String getVideoFilePath() {
        return recorderWrapper.getVideoFilePath();
    }

    @Override
    public void initialize(AutoFitPreviewView previewView, boolean withFaceDetection, Function1 onError) {
        cameraWrapper.initialize(null, null, onError);
    }

    @Override
    public void onDestroy() {
        cameraWrapper.cleanup();
        faceDetector.close();
    }

    @Override
    public void onStop() {
        recording = false;
        cameraWrapper.closeCamera();
    }

    @Override
    public void reset() {
        recording = false;
        cameraWrapper.resetCaptureSession(null, null);
    }

    @Override
    public void startRecording() {
        recording = true;
        cameraWrapper.setRecordingMode();
    }

    @Override
    public void stopRecording() {
        recording = false;
        cameraWrapper.setPreviewMode();
    }
}
