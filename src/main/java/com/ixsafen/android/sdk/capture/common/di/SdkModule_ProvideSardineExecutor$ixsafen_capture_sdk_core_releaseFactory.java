/*
 * Builds the SardineExecutorInterface from SdkModule using three other bindings: a Context, a
 * Token and an IxsafenRemoteConfig. The factory keeps providers rather than values. At each call,
 * get resolves all three and passes them to the static provide method, which asks the module for
 * the executor and rejects null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.api.client.token.Token;
import javax.inject.Provider;

public final class SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final SdkModule module;
    private final Provider<IxsafenRemoteConfig> remoteConfigProvider;
    private final Provider<Token> tokenProvider;

    /**
     * The unnamed parameters map as follows: provider to context, provider2 to token and provider3
     * to remote config. create forwards them in the same order.
     */
    public SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory(SdkModule module, Provider<Context> provider, Provider<Token> provider2, Provider<IxsafenRemoteConfig> provider3) {
        this.module = module;
        this.contextProvider = provider;
        this.tokenProvider = provider2;
        this.remoteConfigProvider = provider3;
    }

    @Override
    public SardineExecutorInterface get() {
        // All three providers are queried on every call, in the order context, token, config. A
        // token or config that changes between calls is therefore picked up by the next executor
        // built.
        return provideSardineExecutor$ixsafen_capture_sdk_core_release(this.module, this.contextProvider.get(), this.tokenProvider.get(), this.remoteConfigProvider.get());
    }

    public static SardineExecutorInterface provideSardineExecutor$ixsafen_capture_sdk_core_release(SdkModule module, Context context, Token token, IxsafenRemoteConfig remoteConfig) {
        SardineExecutorInterface sardineExecutor = module.provideSardineExecutor$ixsafen_capture_sdk_core_release(context, token, remoteConfig);
        // A null executor from the module throws here, so the graph never holds a null
        // SardineExecutorInterface.
        Preconditions.checkNotNullFromProvides(sardineExecutor);
        return sardineExecutor;
    }

    public static SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory create(SdkModule module, Provider<Context> provider, Provider<Token> provider2, Provider<IxsafenRemoteConfig> provider3) {
        return new SdkModule_ProvideSardineExecutor$ixsafen_capture_sdk_core_releaseFactory(module, provider, provider2, provider3);
    }
}
