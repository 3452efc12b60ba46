// Stand-in for the identity SDK's IsPersistentSurfaceSupportedUseCase (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the check for persistent recorder surfaces.
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface;

import android.os.Build;

public class IsPersistentSurfaceSupportedUseCase {

    /** Persistent recorder surfaces exist from API 23 on. */
    public boolean invoke() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
