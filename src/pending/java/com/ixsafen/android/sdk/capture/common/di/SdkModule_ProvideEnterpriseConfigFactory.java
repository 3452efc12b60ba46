package com.ixsafen.android.sdk.capture.common.di;

import O8.b_2;

import app.util4.A0_2;

import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;

public final class SdkModule_ProvideEnterpriseConfigFactory implements b_2 {
    private final SdkModule module;

    public SdkModule_ProvideEnterpriseConfigFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public EnterpriseConfig get() {
        return provideEnterpriseConfig(this.module);
    }

    /**
     * Static so a repository can be built without a factory instance; the module's config goes
     * through A0_2.e before being returned.
     */
    public static EnterpriseConfig provideEnterpriseConfig(SdkModule module) {
        EnterpriseConfig enterpriseConfig = module.provideEnterpriseConfig();
        A0_2.e(enterpriseConfig);
        return enterpriseConfig;
    }

    public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule module) {
        return new SdkModule_ProvideEnterpriseConfigFactory(module);
    }
}
