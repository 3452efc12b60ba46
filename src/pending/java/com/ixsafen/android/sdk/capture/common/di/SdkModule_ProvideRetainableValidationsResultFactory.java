package com.ixsafen.android.sdk.capture.common.di;

import O8.b_2;

import app.util4.A0_2;

import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;

public final class SdkModule_ProvideRetainableValidationsResultFactory implements b_2 {
    private final SdkModule module;

    public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public RetainableValidationsResult get() {
        // Nothing is cached here. Each get() calls the module again, so whether callers share one
        // result depends on SdkModule.provideRetainableValidationsResult.
        return provideRetainableValidationsResult(this.module);
    }

    public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule module) {
        RetainableValidationsResult retainableValidationsResult = module.provideRetainableValidationsResult();
        A0_2.e(retainableValidationsResult);
        return retainableValidationsResult;
    }

    public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule module) {
        return new SdkModule_ProvideRetainableValidationsResultFactory(module);
    }
}
