/*
 * Maps SystemMessageType ordinals to switch case numbers: Photo to 1, PatientFile to 2, and every
 * other constant to 0.
 */
package app.chat;

import app.model.state.SystemMessageType;

public abstract class AttachmentSourceSwitchMap {
    public static final int[] $SwitchMap$app$media$MediaType;

    static {
        // Sized by the constant count, so every ordinal is a valid index even for constants with
        // no case.
        int[] iArr = new int[SystemMessageType.values().length];
        try {
            iArr[SystemMessageType.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SystemMessageType.PatientFile.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$media$MediaType = iArr;
    }
}
