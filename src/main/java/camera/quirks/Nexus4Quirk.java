/*
 * Abstract Quirk holding a one-entry model list matched by exact string.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public abstract class Nexus4Quirk implements Quirk {

    public static final List<String> nexus4Models = Arrays.asList("NEXUS 4");

}
