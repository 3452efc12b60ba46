package app.camera.quirks;

import android.os.Build;

import androidx.camera.video.Quality;

public final class SamsungJ400GQualityQuirk implements QualityQuirk {
    @Override
    public final boolean isQualityExcluded(Quality quality) {
        boolean excluded = false;
        // Applies only when both brand and model match, ignoring case. Then only Quality.FHD and
        // Quality.UHD are excluded.
        if ((!"Samsung".equalsIgnoreCase(Build.BRAND) || !"SM-J400G".equalsIgnoreCase(Build.MODEL)) ? false : true) {
            if (quality == Quality.FHD || quality == Quality.UHD) {
                excluded = true;
            }
            if (excluded) {
                return true;
            }
        }
        return false;
    }
}
