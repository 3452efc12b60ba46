/*
 * Holds two lookup tables, indexed by ordinal(), that turn CameraView enum constants into small
 * case numbers: Mode PICTURE is 1 and VIDEO is 2, while Flash AUTO is 1, OFF is 2 and ON is 3.
 * Constants not listed keep the default 0. Both tables are filled once, in the static initializer,
 * when the class first loads.
 */
package app.media2;

import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

public abstract class CameraSwitchMappings {
    public static final int[] $SwitchMap$com$otaliastudios$cameraview$controls$Mode;
    public static final int[] $SwitchMap$com$otaliastudios$cameraview$controls$Flash;

    static {
        int[] iArr = new int[Mode.values().length];
        // A constant missing from the enum at run time raises NoSuchFieldError; catching it leaves
        // that slot at 0 instead of failing class loading.
        try {
            iArr[Mode.PICTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Mode.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$otaliastudios$cameraview$controls$Mode = iArr;
        int[] iArr2 = new int[Flash.values().length];
        try {
            iArr2[Flash.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[Flash.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[Flash.ON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$otaliastudios$cameraview$controls$Flash = iArr2;
    }
}
