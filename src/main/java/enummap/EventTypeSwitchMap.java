package enummap;

import app.model.state.SystemMessageType;

/**
 * Maps SystemMessageType ordinals to case numbers 1 to 4, and unlisted ordinals stay 0. Each try skips a
 * constant missing at runtime so class initialisation still succeeds.
 */
public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$SystemMessageType;

    static {
        $SwitchMap$SystemMessageType = new int[SystemMessageType.values().length];
        try {
            $SwitchMap$SystemMessageType[SystemMessageType.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$SystemMessageType[SystemMessageType.PhotoUpload.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$SystemMessageType[SystemMessageType.PatientFile.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$SystemMessageType[SystemMessageType.ConversationStarted.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
