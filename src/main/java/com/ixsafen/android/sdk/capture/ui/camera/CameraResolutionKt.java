/*
 * Forwards a list to CameraResolutionProvider's companion for conversion to a dimension list.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import java.util.List;

public abstract class CameraResolutionKt {
    static {
        CameraResolutionProvider.Companion companion = CameraResolutionProvider.Companion;
    }

    public static final List toDimensionList(List list) {
        return CameraResolutionProvider.Companion.convertToDimensionList(list);
    }
}
