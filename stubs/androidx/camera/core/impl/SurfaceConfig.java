// Stand-in for CameraX (androidx.camera:camera-core, not served): SurfaceConfig and its
// ConfigType (the stream format kinds the app's switch table maps).
package androidx.camera.core.impl;

public abstract class SurfaceConfig {
    public enum ConfigType {
        PRIV,
        YUV,
        JPEG,
        RAW
    }
}
