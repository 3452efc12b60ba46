/*
 * Builds a new FaceDetectorAvcImpl from the SchedulersProvider each time get() is called. create
 * wraps a provider, while newInstance takes a SchedulersProvider that is already built.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector;

import dagger.internal.Factory;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

public final class FaceDetectorAvcImpl_Factory implements Factory {
    private final Provider schedulersProvider;

    public FaceDetectorAvcImpl_Factory(Provider provider) {
        this.schedulersProvider = provider;
    }

    @Override
    public FaceDetectorAvcImpl get() {
        // The provider is resolved on every call and not cached here, so whether the same
        // schedulers are reused depends on how that provider is scoped.
        return newInstance((SchedulersProvider) this.schedulersProvider.get());
    }

    public static FaceDetectorAvcImpl_Factory create(Provider provider) {
        return new FaceDetectorAvcImpl_Factory(provider);
    }

    public static FaceDetectorAvcImpl newInstance(SchedulersProvider schedulersProvider) {
        return new FaceDetectorAvcImpl(schedulersProvider);
    }
}
