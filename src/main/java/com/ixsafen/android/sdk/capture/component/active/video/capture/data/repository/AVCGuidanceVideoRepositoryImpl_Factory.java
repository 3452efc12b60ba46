/*
 * Creates AVCGuidanceVideoRepositoryImpl from providers of FileCache and AVCGuidanceVideoApi. Each
 * get resolves both providers and calls newInstance, so every call yields a separate repository
 * built on whatever cache and api the providers return.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository;

import dagger.internal.Factory;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi;
import com.ixsafen.android.sdk.capture.internal.util.FileCache;
import javax.inject.Provider;

public final class AVCGuidanceVideoRepositoryImpl_Factory implements Factory {
    private final Provider<AVCGuidanceVideoApi> apiProvider;
    private final Provider<FileCache> cacheProvider;

    /**
     * Parameter order is cache then api, matching the repository constructor. create keeps the
     * same order.
     */
    public AVCGuidanceVideoRepositoryImpl_Factory(Provider<FileCache> provider, Provider<AVCGuidanceVideoApi> provider2) {
        this.cacheProvider = provider;
        this.apiProvider = provider2;
    }

    @Override
    public AVCGuidanceVideoRepositoryImpl get() {
        return newInstance(this.cacheProvider.get(), this.apiProvider.get());
    }

    public static AVCGuidanceVideoRepositoryImpl_Factory create(Provider<FileCache> provider, Provider<AVCGuidanceVideoApi> provider2) {
        return new AVCGuidanceVideoRepositoryImpl_Factory(provider, provider2);
    }

    /**
     * Direct constructor call, usable without providers when a cache and an api are already at
     * hand.
     */
    public static AVCGuidanceVideoRepositoryImpl newInstance(FileCache cache, AVCGuidanceVideoApi api) {
        return new AVCGuidanceVideoRepositoryImpl(cache, api);
    }
}
