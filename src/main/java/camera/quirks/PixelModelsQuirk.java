/*
 * Holds four lowercase device names in a fixed-size list; contains checks use exact,
 * case-sensitive equality.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class PixelModelsQuirk implements Quirk {

    public static final List<String> affectedModels = Arrays.asList("sunfish",
                    "bramble",
                    "redfin",
                    "barbet");

}
