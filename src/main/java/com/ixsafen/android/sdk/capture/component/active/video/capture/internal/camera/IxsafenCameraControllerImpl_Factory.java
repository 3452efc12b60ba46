/*
 * Wires IxsafenCameraControllerImpl for Dagger from a camera wrapper, a recorder wrapper, a
 * persistent-surface support check, a face detector and a schedulers source. The providers are
 * stored at construction and resolved only when get() runs. They are then handed to newInstance in
 * the same order the controller's constructor takes them.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import dagger.internal.Factory;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvc;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.RecorderWrapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

/**
 * Each get() resolves all five providers and builds a new IxsafenCameraControllerImpl.
 */
public final class IxsafenCameraControllerImpl_Factory implements Factory {
    private final Provider cameraWrapperProvider;
    private final Provider faceDetectorProvider;
    private final Provider isPersistentSurfaceSupportedUseCaseProvider;
    private final Provider recorderWrapperProvider;
    private final Provider schedulersProvider;

    /**
     * Providers are positional: first the camera wrapper, second the recorder wrapper, third the
     * persistent-surface use case, fourth the face detector, fifth the schedulers. The fields are
     * declared alphabetically, so go by this assignment order, not the field order, when changing
     * the wiring.
     */
    public IxsafenCameraControllerImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.cameraWrapperProvider = provider;
        this.recorderWrapperProvider = provider2;
        this.isPersistentSurfaceSupportedUseCaseProvider = provider3;
        this.faceDetectorProvider = provider4;
        this.schedulersProvider = provider5;
    }

    @Override
    public IxsafenCameraControllerImpl get() {
        // Each cast must match its provider; a mismatched provider fails with ClassCastException
        // when get() runs, not at construction.
        return newInstance((CameraWrapper) this.cameraWrapperProvider.get(), (RecorderWrapper) this.recorderWrapperProvider.get(), (IsPersistentSurfaceSupportedUseCase) this.isPersistentSurfaceSupportedUseCaseProvider.get(), (FaceDetectorAvc) this.faceDetectorProvider.get(), (SchedulersProvider) this.schedulersProvider.get());
    }

    public static IxsafenCameraControllerImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new IxsafenCameraControllerImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers pass already-built dependencies in the same order, bypassing the providers.
     */
    public static IxsafenCameraControllerImpl newInstance(CameraWrapper cameraWrapper, RecorderWrapper recorderWrapper, IsPersistentSurfaceSupportedUseCase isPersistentSurfaceSupportedUseCase, FaceDetectorAvc faceDetectorAvc, SchedulersProvider schedulersProvider) {
        return new IxsafenCameraControllerImpl(cameraWrapper, recorderWrapper, isPersistentSurfaceSupportedUseCase, faceDetectorAvc, schedulersProvider);
    }
}
