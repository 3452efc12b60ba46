/*
 * Supplies the motion video settings to Dagger by resolving IxsafenRemoteConfig from its provider
 * and passing it to the static helper. The helper calls AVCHostModule's companion and null-checks
 * what it returns.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.api.client.data.SdkConfiguration;
import javax.inject.Provider;

/**
 * Reads MotionVideoSettings out of IxsafenRemoteConfig through the module's companion method. This
 * factory keeps no value, so every get() reads the config again.
 */
public final class AVCHostModule_Companion_ProvideMotionVideoSettingsFactory implements Factory {
    private final Provider ixsafenRemoteConfigProvider;

    public AVCHostModule_Companion_ProvideMotionVideoSettingsFactory(Provider provider) {
        this.ixsafenRemoteConfigProvider = provider;
    }

    @Override
    public SdkConfiguration.MotionCapture.MotionVideoSettings get() {
        // The cast assumes the provider yields IxsafenRemoteConfig; a provider of anything else
        // fails with ClassCastException at this call.
        return provideMotionVideoSettings((IxsafenRemoteConfig) this.ixsafenRemoteConfigProvider.get());
    }

    public static AVCHostModule_Companion_ProvideMotionVideoSettingsFactory create(Provider provider) {
        return new AVCHostModule_Companion_ProvideMotionVideoSettingsFactory(provider);
    }

    public static SdkConfiguration.MotionCapture.MotionVideoSettings provideMotionVideoSettings(IxsafenRemoteConfig ixsafenRemoteConfig) {
        SdkConfiguration.MotionCapture.MotionVideoSettings settings = AVCHostModule.Companion.provideMotionVideoSettings(ixsafenRemoteConfig);
        // A null settings object from the companion makes Dagger's check throw
        // NullPointerException instead of handing null on to whatever injects these settings.
        Preconditions.checkNotNullFromProvides(settings);
        return settings;
    }
}
