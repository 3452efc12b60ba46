// Stand-in for CameraX (androidx.camera:camera-camera2, not served): a wrapper around
// CameraCharacteristics that reads a key.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraCharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }

    public CameraCharacteristics toCameraCharacteristics() {
        return characteristics;
    }
}
