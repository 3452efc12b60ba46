/*
 * Maps SurfaceConfig.ConfigType ordinals to small case numbers: PRIV to 1, YUV to 2, JPEG to 3,
 * and every other type to 0.
 */
package camera.quirks;

import androidx.camera.core.impl.SurfaceConfig;

// Switch table over the ordinals of SurfaceConfig.ConfigType.
public abstract class ImageFormatSwitchMap {
    public static final int[] $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType =
            new int[SurfaceConfig.ConfigType.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time only leaves its slot
        // at 0 instead of failing class loading.
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
