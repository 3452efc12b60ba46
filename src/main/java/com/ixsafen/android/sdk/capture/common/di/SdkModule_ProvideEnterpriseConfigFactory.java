/*
 * Supplies the EnterpriseConfig held by SdkModule to the dependency graph. get delegates to the
 * static provideEnterpriseConfig, so the same lookup works without a factory instance, and create
 * wraps the constructor.
 */
package com.ixsafen.android.sdk.capture.common.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;

public final class SdkModule_ProvideEnterpriseConfigFactory implements Factory {
    private final SdkModule module;

    public SdkModule_ProvideEnterpriseConfigFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public EnterpriseConfig get() {
        return provideEnterpriseConfig(this.module);
    }

    public static EnterpriseConfig provideEnterpriseConfig(SdkModule module) {
        EnterpriseConfig enterpriseConfig = module.provideEnterpriseConfig();
        // A null from the module throws here, as Dagger requires of provides methods, so consumers
        // never receive a null config.
        Preconditions.checkNotNullFromProvides(enterpriseConfig);
        return enterpriseConfig;
    }

    public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule module) {
        return new SdkModule_ProvideEnterpriseConfigFactory(module);
    }
}
