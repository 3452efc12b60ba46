// Stand-in for CameraX (androidx.camera:camera-core, not served): the Quirk marker interface
// that device workaround classes implement.
package androidx.camera.core.impl;

public interface Quirk {
}
