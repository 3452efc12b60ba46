/*
 * Abstract base implementing Quirk that adds no members of its own.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public abstract class CameraQuirkAbstractBase implements Quirk {
}
