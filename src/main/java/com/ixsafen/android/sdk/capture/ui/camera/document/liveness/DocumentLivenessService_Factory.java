/*
 * Dagger factory that builds DocumentLivenessService from an API service provider and a schedulers
 * provider. create stores the providers without resolving them. get resolves both on each call and
 * hands them to newInstance, which callers can also use directly with dependencies they already
 * hold.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentLivenessService_Factory implements Factory {
    private final Provider<IxsafenApiService> apiServiceProvider;
    private final Provider<SchedulersProvider> schedulersProvider;

    public DocumentLivenessService_Factory(Provider<IxsafenApiService> provider, Provider<SchedulersProvider> provider2) {
        this.apiServiceProvider = provider;
        this.schedulersProvider = provider2;
    }

    public static DocumentLivenessService_Factory create(Provider<IxsafenApiService> provider, Provider<SchedulersProvider> provider2) {
        return new DocumentLivenessService_Factory(provider, provider2);
    }

    public static DocumentLivenessService newInstance(IxsafenApiService ixsafenApiService, SchedulersProvider schedulersProvider) {
        return new DocumentLivenessService(ixsafenApiService, schedulersProvider);
    }

    @Override
    public DocumentLivenessService get() {
        // A new service object is created on every call; any sharing of dependencies comes only
        // from how the providers are scoped.
        return newInstance(this.apiServiceProvider.get(), this.schedulersProvider.get());
    }
}
