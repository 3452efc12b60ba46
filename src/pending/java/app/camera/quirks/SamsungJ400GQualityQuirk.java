package app.camera.quirks;

import android.os.Build;

import androidx.camera.video.Quality;

public final class SamsungJ400GQualityQuirk implements QualityQuirk {
    @Override
    public final boolean isQualityExcluded(Quality quality) {
        boolean excluded = false;
        // Applies only when both brand and model match, ignoring case. Then only Quality.c and
        // Quality.d are excluded.
        if ((!"Samsung".equalsIgnoreCase(Build.BRAND) || !"SM-J400G".equalsIgnoreCase(Build.MODEL)) ? false : true) {
            if (quality == Quality.c || quality == Quality.d) {
                excluded = true;
            }
            if (excluded) {
                return true;
            }
        }
        return false;
    }
}
