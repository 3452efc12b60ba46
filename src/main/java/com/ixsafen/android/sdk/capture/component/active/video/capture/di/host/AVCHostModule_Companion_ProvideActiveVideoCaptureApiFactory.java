/*
 * Supplies ActiveVideoCaptureApi to Dagger. get() takes an IxsafenFetcher from its provider and
 * hands it to the static helper, which delegates to AVCHostModule's companion and checks the
 * result.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi;
import com.ixsafen.api.client.IxsafenFetcher;
import javax.inject.Provider;

/**
 * Builds ActiveVideoCaptureApi from an IxsafenFetcher. This factory keeps no instance, so each
 * get() resolves the fetcher again.
 */
public final class AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory implements Factory {
    private final Provider ixsafenFetcherProvider;

    public AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(Provider provider) {
        this.ixsafenFetcherProvider = provider;
    }

    @Override
    public ActiveVideoCaptureApi get() {
        return provideActiveVideoCaptureApi((IxsafenFetcher) this.ixsafenFetcherProvider.get());
    }

    /**
     * create and the public constructor do the same thing: both only store the provider and
     * resolve nothing until get() runs.
     */
    public static AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory create(Provider provider) {
        return new AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory(provider);
    }

    public static ActiveVideoCaptureApi provideActiveVideoCaptureApi(IxsafenFetcher ixsafenFetcher) {
        ActiveVideoCaptureApi api = AVCHostModule.Companion.provideActiveVideoCaptureApi(ixsafenFetcher);
        // Throws NullPointerException when the companion returns null, so a null API never reaches
        // the injection site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
