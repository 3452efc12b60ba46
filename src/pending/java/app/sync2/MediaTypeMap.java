package app.sync2;

import model.MediaKind;

public abstract class MediaTypeMap {
    /**
     * Indexed by MediaKind ordinal: Photo maps to 1, PatientFile maps to 2, and every other kind
     * stays 0.
     */
    public static final int[] $SwitchMap$model$MediaKind;

    static {
        int[] ordinals = new int[MediaKind.values().length];
        try {
            ordinals[MediaKind.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[MediaKind.PatientFile.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$model$MediaKind = ordinals;
    }
}
