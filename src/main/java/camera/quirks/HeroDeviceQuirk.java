/*
 * Holds a fixed set of two model codes; membership tests match exact, case-sensitive strings.
 */
package camera.quirks;

import java.util.Arrays;
import java.util.HashSet;

import androidx.camera.core.impl.Quirk;

public final class HeroDeviceQuirk implements Quirk {
    public static final HashSet<String> affectedModelCodes =
            new HashSet<>(Arrays.asList("heroqltevzw", "heroqltetmo"));
}
