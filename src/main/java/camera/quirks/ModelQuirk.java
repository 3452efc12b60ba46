/*
 * Interface extending Quirk without adding methods; Pixel3aQuirk implements it.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface ModelQuirk extends Quirk {
}
