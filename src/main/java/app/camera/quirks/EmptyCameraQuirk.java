/*
 * Final Quirk implementation with no members; instances carry no data.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class EmptyCameraQuirk implements Quirk {
}
