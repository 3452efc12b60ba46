/*
 * Builds a new CameraWrapperImpl on each get() from a Context and the motion video settings, each
 * resolved from its own provider.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import dagger.internal.Factory;

import android.content.Context;

import com.ixsafen.api.client.data.SdkConfiguration;
import javax.inject.Provider;

public final class CameraWrapperImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider motionVideoSettingsProvider;

    /**
     * Argument order matters: the first provider must yield a Context and the second the motion
     * video settings, or get() fails with ClassCastException.
     */
    public CameraWrapperImpl_Factory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.motionVideoSettingsProvider = provider2;
    }

    @Override
    public CameraWrapperImpl get() {
        return newInstance((Context) this.contextProvider.get(), (SdkConfiguration.MotionCapture.MotionVideoSettings) this.motionVideoSettingsProvider.get());
    }

    public static CameraWrapperImpl_Factory create(Provider provider, Provider provider2) {
        return new CameraWrapperImpl_Factory(provider, provider2);
    }

    /**
     * Builds the wrapper directly from values the caller already holds, with no providers
     * involved.
     */
    public static CameraWrapperImpl newInstance(Context context, SdkConfiguration.MotionCapture.MotionVideoSettings motionVideoSettings) {
        return new CameraWrapperImpl(context, motionVideoSettings);
    }
}
