// Stand-in for the identity SDK's AVCHostModule (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the motion capture host's Dagger module.
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.api.client.data.SdkConfiguration;

public class AVCHostModule {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ActiveVideoCaptureApi provideActiveVideoCaptureApi(IxsafenFetcher fetcher) {
            return fetcher.create(ActiveVideoCaptureApi.class);
        }

        public SdkConfiguration.MotionCapture.MotionVideoSettings provideMotionVideoSettings(IxsafenRemoteConfig remoteConfig) {
            return remoteConfig.getMotionVideoSettings();
        }
    }
}
