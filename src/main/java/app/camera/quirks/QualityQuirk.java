/*
 * Quirk that decides, for each video Quality, whether that quality is excluded.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.video.Quality;

public interface QualityQuirk extends Quirk {
    boolean isQualityExcluded(Quality quality);
}
