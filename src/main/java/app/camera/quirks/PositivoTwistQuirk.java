package app.camera.quirks;

import android.os.Build;

import androidx.camera.video.Quality;

public final class PositivoTwistQuirk implements QualityQuirk {
    @Override
    public final boolean isQualityExcluded(Quality quality) {
        boolean excluded = false;
        // Brand and model must both match, ignoring case. On that device only Quality.SD is
        // excluded.
        if (!"positivo".equalsIgnoreCase(Build.BRAND) || !"twist 2 pro".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }
        if (quality == Quality.SD) {
            excluded = true;
        }
        return excluded;
    }
}
