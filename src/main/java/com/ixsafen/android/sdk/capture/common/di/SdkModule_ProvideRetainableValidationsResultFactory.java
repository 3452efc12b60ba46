/*
 * Provides the RetainableValidationsResult from SdkModule. Every get goes through the static
 * provideRetainableValidationsResult, so code without a factory instance gets the same null check,
 * and create builds a factory bound to one module.
 */
package com.ixsafen.android.sdk.capture.common.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;

public final class SdkModule_ProvideRetainableValidationsResultFactory implements Factory {
    private final SdkModule module;

    public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public RetainableValidationsResult get() {
        return provideRetainableValidationsResult(this.module);
    }

    public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule module) {
        RetainableValidationsResult retainableValidationsResult = module.provideRetainableValidationsResult();
        // A null returned by the module throws here instead of reaching callers.
        Preconditions.checkNotNullFromProvides(retainableValidationsResult);
        return retainableValidationsResult;
    }

    public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule module) {
        return new SdkModule_ProvideRetainableValidationsResultFactory(module);
    }
}
