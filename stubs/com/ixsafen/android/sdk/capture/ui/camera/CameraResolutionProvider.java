// Stand-in for the identity SDK's CameraResolutionProvider (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the camera resolution lookup.
package com.ixsafen.android.sdk.capture.ui.camera;

import java.util.ArrayList;
import java.util.List;

public class CameraResolutionProvider {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Keeps the resolutions as they are, in a new list (the SDK's conversion is not available). */
        public List convertToDimensionList(List resolutions) {
            return new ArrayList(resolutions);
        }
    }
}
