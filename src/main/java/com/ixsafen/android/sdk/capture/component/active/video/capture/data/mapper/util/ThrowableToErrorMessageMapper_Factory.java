/*
 * Creates a ThrowableToErrorMessageMapper from a Gson and an Android Resources instance. get pulls
 * one value from each provider and hands both to newInstance, so every call builds a new mapper.
 * create wraps the two providers with gson first and resources second.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util;

import dagger.internal.Factory;

import android.content.res.Resources;

import com.google.gson.Gson;
import javax.inject.Provider;

public final class ThrowableToErrorMessageMapper_Factory implements Factory {
    private final Provider<Gson> gsonProvider;
    private final Provider<Resources> resourcesProvider;

    public ThrowableToErrorMessageMapper_Factory(Provider<Gson> provider, Provider<Resources> provider2) {
        this.gsonProvider = provider;
        this.resourcesProvider = provider2;
    }

    @Override
    public ThrowableToErrorMessageMapper get() {
        return newInstance(this.gsonProvider.get(), this.resourcesProvider.get());
    }

    public static ThrowableToErrorMessageMapper_Factory create(Provider<Gson> provider, Provider<Resources> provider2) {
        return new ThrowableToErrorMessageMapper_Factory(provider, provider2);
    }

    /**
     * Plain constructor call with no null check, so it can be used directly when a Gson and
     * Resources are already in hand.
     */
    public static ThrowableToErrorMessageMapper newInstance(Gson gson, Resources resources) {
        return new ThrowableToErrorMessageMapper(gson, resources);
    }
}
