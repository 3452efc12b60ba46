/*
 * Maps each SystemMessageType ordinal to a switch index: Photo to 1, PatientFile to 2 and every
 * other constant to 0.
 */
package app.sync2;

import app.model.state.SystemMessageType;

public abstract class MediaTypeMap {
    public static final int[] $SwitchMap$model$MediaKind;

    static {
        // The array is sized from the enum's constant count at class load, so every ordinal has a
        // slot.
        int[] ordinals = new int[SystemMessageType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time leaves its slot at
            // 0 and class initialisation still finishes.
            ordinals[SystemMessageType.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SystemMessageType.PatientFile.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$model$MediaKind = ordinals;
    }
}
