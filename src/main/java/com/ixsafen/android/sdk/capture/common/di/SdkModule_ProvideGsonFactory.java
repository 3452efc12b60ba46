/*
 * Hands out the Gson built by SdkModule. Each get calls the static provideGson, which asks the
 * module again on every call and rejects a null result before returning it.
 */
package com.ixsafen.android.sdk.capture.common.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class SdkModule_ProvideGsonFactory implements Factory {
    private final SdkModule module;

    public SdkModule_ProvideGsonFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(this.module);
    }

    public static Gson provideGson(SdkModule module) {
        Gson gson = module.provideGson();
        Preconditions.checkNotNullFromProvides(gson);
        return gson;
    }

    public static SdkModule_ProvideGsonFactory create(SdkModule module) {
        return new SdkModule_ProvideGsonFactory(module);
    }
}
