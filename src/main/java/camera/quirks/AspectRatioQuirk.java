/*
 * Quirk implementation with no fields or methods of its own.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class AspectRatioQuirk implements Quirk {
}
