/*
 * Abstract Quirk with no members of its own, usable only via subclasses.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public abstract class DeviceSpecificQuirk implements Quirk {
}
