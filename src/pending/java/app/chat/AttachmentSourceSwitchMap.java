package app.chat;

import app.media.MediaType;

/**
 * Maps MediaType ordinals to case numbers: Photo is 1, PatientFile is 2, and every other type is
 * 0.
 */
public abstract class AttachmentSourceSwitchMap {
    public static final int[] $SwitchMap$app$media$MediaType;

    static {
        int[] iArr = new int[MediaType.values().length];
        try {
            iArr[MediaType.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MediaType.PatientFile.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$media$MediaType = iArr;
    }
}
