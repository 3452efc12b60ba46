/*
 * Picks one target frame-rate range from the camera's reported AE ranges at construction: the
 * range whose upper bound is 30 with the lowest lower bound, or null when the array is absent,
 * empty or has no such range.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.core.impl.Quirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public final class TargetFpsRangeQuirk implements Quirk {
    public final Range<Integer> mFpsRange;

    public TargetFpsRangeQuirk(CameraCharacteristicsCompat characteristics) {
        Range<Integer>[] qualifiedRanges =
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range<Integer> selectedRange = null;
        if (qualifiedRanges != null && qualifiedRanges.length != 0) {
            for (Range<Integer> range : qualifiedRanges) {
                int qualifiedUpper = range.getUpper();
                int qualifiedLower = range.getLower();

                // Bounds reported as fps * 1000 are scaled down to fps.
                if (range.getUpper()
                        >= 1000) {
                    // Each bound is scaled on its own, so (15, 30000) becomes (15, 30).
                    qualifiedUpper = range.getUpper() / 1000;
                }
                if (range.getLower()
                        >= 1000) {
                    qualifiedLower = range.getLower() / 1000;
                }
                Range<Integer> qualifiedFpsRange = new Range<>(qualifiedLower, qualifiedUpper);

                // Keep the range with an upper bound of 30 and the lowest lower bound.
                if (qualifiedFpsRange.getUpper() == 30) {
                    // For inputs (15000, 30000), (24, 30) and (30, 60): the first becomes (15, 30)
                    // and is kept, (24, 30) loses because 24 is not below 15, and (30, 60) is
                    // skipped; ties keep the earlier range.
                    if (selectedRange == null || qualifiedFpsRange.getLower() < selectedRange.getLower()) {
                        selectedRange = qualifiedFpsRange;
                    }
                }
            }
        }
        mFpsRange = selectedRange;
    }
}
