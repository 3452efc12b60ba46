/*
 * Dagger factory that builds a CaptureFragmentPresenter from three providers. create only stores
 * the providers and resolves nothing. get pulls a value from each provider on every call and
 * passes them to newInstance, which callers can also use directly when the dependencies are
 * already at hand.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class CaptureFragmentPresenter_Factory implements Factory {
    private final Provider<DocumentAutoCaptureHelper> autocaptureHelperProvider;
    private final Provider<NativeDetector> nativeDetectorProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    /**
     * Parameters arrive as detector, auto-capture helper, schedulers; create forwards them in that
     * order, and get passes the resolved values to the presenter constructor in the same order.
     */
    public CaptureFragmentPresenter_Factory(Provider<NativeDetector> provider, Provider<DocumentAutoCaptureHelper> provider2, Provider<SchedulersProvider> provider3) {
        this.nativeDetectorProvider = provider;
        this.autocaptureHelperProvider = provider2;
        this.schedulersProvider = provider3;
    }

    public static CaptureFragmentPresenter_Factory create(Provider<NativeDetector> provider, Provider<DocumentAutoCaptureHelper> provider2, Provider<SchedulersProvider> provider3) {
        return new CaptureFragmentPresenter_Factory(provider, provider2, provider3);
    }

    public static CaptureFragmentPresenter newInstance(NativeDetector nativeDetector, DocumentAutoCaptureHelper documentAutoCaptureHelper, SchedulersProvider schedulersProvider) {
        return new CaptureFragmentPresenter(nativeDetector, documentAutoCaptureHelper, schedulersProvider);
    }

    @Override
    public CaptureFragmentPresenter get() {
        // Each call builds a new presenter; whether its dependencies are shared between presenters
        // depends only on how the injected providers are scoped.
        return newInstance(this.nativeDetectorProvider.get(), this.autocaptureHelperProvider.get(), this.schedulersProvider.get());
    }
}
