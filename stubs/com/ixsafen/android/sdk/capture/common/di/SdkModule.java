// Stand-in for the identity SDK's SdkModule (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK's Dagger module.
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;
import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.android.sdk.capture.network.SardineNoOpExecutor;
import com.ixsafen.api.client.token.Token;

public class SdkModule {

    private final Gson gson = new Gson();
    private final EnterpriseConfig enterpriseConfig = new EnterpriseConfig();
    private final RetainableValidationsResult retainableValidationsResult = new RetainableValidationsResult();

    public Gson provideGson() {
        return gson;
    }

    public EnterpriseConfig provideEnterpriseConfig() {
        return enterpriseConfig;
    }

    public RetainableValidationsResult provideRetainableValidationsResult() {
        return retainableValidationsResult;
    }

    /** No upload helper can be had: the one that uploads nothing. */
    public SardineExecutorInterface provideSardineExecutor$ixsafen_capture_sdk_core_release(Context context, Token token, IxsafenRemoteConfig remoteConfig) {
        return SardineNoOpExecutor.INSTANCE;
    }
}
