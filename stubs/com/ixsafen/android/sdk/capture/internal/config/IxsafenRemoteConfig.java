// Stand-in for the identity SDK's IxsafenRemoteConfig (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the remote configuration: default settings only.
package com.ixsafen.android.sdk.capture.internal.config;

import com.ixsafen.api.client.data.SdkConfiguration;

public class IxsafenRemoteConfig {

    private final SdkConfiguration.MotionCapture.MotionVideoSettings motionVideoSettings = new SdkConfiguration.MotionCapture.MotionVideoSettings();

    public SdkConfiguration.MotionCapture.MotionVideoSettings getMotionVideoSettings() {
        return motionVideoSettings;
    }
}
