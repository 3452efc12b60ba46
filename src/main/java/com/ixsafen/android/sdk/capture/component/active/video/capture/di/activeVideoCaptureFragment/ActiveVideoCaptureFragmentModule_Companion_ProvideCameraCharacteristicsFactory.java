/*
 * Supplies CameraCharacteristics to Dagger by taking a CameraWrapper from the injected provider
 * and passing it to the module companion's provideCameraCharacteristics. Both get() and the static
 * helper follow that path, and the helper rejects a null result before returning it.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment;

import dagger.internal.Factory;

import android.hardware.camera2.CameraCharacteristics;

import dagger.internal.Preconditions;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper;
import javax.inject.Provider;

public final class ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory implements Factory {
    private final Provider cameraWrapperProvider;

    public ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(Provider provider) {
        this.cameraWrapperProvider = provider;
    }

    @Override
    public CameraCharacteristics get() {
        // The raw Provider is cast to CameraWrapper, so a provider of any other type fails here
        // with ClassCastException.
        return provideCameraCharacteristics((CameraWrapper) this.cameraWrapperProvider.get());
    }

    public static ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory create(Provider provider) {
        return new ActiveVideoCaptureFragmentModule_Companion_ProvideCameraCharacteristicsFactory(provider);
    }

    public static CameraCharacteristics provideCameraCharacteristics(CameraWrapper cameraWrapper) {
        CameraCharacteristics characteristics = ActiveVideoCaptureFragmentModule.Companion.provideCameraCharacteristics(cameraWrapper);
        // Dagger's check throws NullPointerException if the companion returns null, so callers
        // never receive null characteristics.
        Preconditions.checkNotNullFromProvides(characteristics);
        return characteristics;
    }
}
