// Stand-in for the identity SDK's ActiveVideoCaptureFragmentModule (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the motion capture screen's Dagger module.
package com.ixsafen.android.sdk.capture.component.active.video.capture.di.activeVideoCaptureFragment;

import android.hardware.camera2.CameraCharacteristics;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper;

public class ActiveVideoCaptureFragmentModule {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public CameraCharacteristics provideCameraCharacteristics(CameraWrapper cameraWrapper) {
            return cameraWrapper.getCharacteristics();
        }
    }
}
