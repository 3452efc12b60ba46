/*
 * Lists two uppercase model names and implements ModelQuirk, which adds nothing to Quirk.
 */
package camera.quirks;

import java.util.Arrays;
import java.util.List;

public final class Pixel3aQuirk implements ModelQuirk {
    public static final List<String> affectedModels = Arrays.asList("PIXEL 3A", "PIXEL 3A XL");

}
