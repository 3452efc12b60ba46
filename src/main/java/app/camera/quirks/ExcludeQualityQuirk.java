package app.camera.quirks;

import androidx.camera.video.Quality;

public final class ExcludeQualityQuirk implements QualityQuirk {
    @Override
    public final boolean isQualityExcluded(Quality quality) {
        // There is no device check, so Quality.UHD is excluded wherever this quirk applies.
        return quality == Quality.UHD;
    }
}
