/*
 * Reads the camera's output sizes for ImageFormat.PRIVATE once at construction and keeps them in a
 * fixed-size list, logging the result.
 */
package camera.quirks;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.camera.core.impl.Quirk;

import androidx.camera.core.Logger;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class OutputSizesQuirk implements Quirk {

    /**
     * Never null: empty when the stream map or its sizes are missing.
     */
    public final List<Size> mSizeList;

    public OutputSizesQuirk(CameraCharacteristicsCompat cameraCharacteristics) {
        int formatForAnalysis = ImageFormat.PRIVATE;
        StreamConfigurationMap streamMap =
                cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A null map is only logged; the next step then yields null sizes and so an empty list.
        if (streamMap == null) {
            Logger.d("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null");
        }
        Size[] outputSizes =
                streamMap != null ? streamMap.getOutputSizes(formatForAnalysis) : null;

        // Cloning first means the list views a private copy, so later writes to the array from
        // getOutputSizes do not reach it; add or remove on the list throw
        // UnsupportedOperationException.
        mSizeList = outputSizes != null ? Arrays.asList(outputSizes.clone())
                : Collections.<Size>emptyList();
        Logger.d("CamcorderProfileResolutionQuirk", "mSizeList = " + Objects.toString(mSizeList));
    }
}
