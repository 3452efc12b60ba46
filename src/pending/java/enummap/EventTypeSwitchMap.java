package enummap;

import events.EventType;

/**
 * Maps EventType ordinals to case numbers 1 to 4, and unlisted ordinals stay 0. Each try skips a
 * constant missing at runtime so class initialisation still succeeds.
 */
public abstract class EventTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        $EnumSwitchMapping$0 = new int[EventType.values().length];
        try {
            $EnumSwitchMapping$0[EventType.Photo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[EventType.PhotoUpload.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $EnumSwitchMapping$0[EventType.PatientFile.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $EnumSwitchMapping$0[EventType.ConversationStarted.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
