package app.database;

import app.call.CallStatus;

public abstract class CallStatusSwitchMap {
    // Maps each CallStatus ordinal to its switch case index.
    public static final int[] $SwitchMap$app$call$CallStatus = new int[CallStatus.values().length];

    static {
        // Catching NoSuchFieldError keeps class initialization working if a constant is removed.
        // Unmapped ordinals stay 0.
        try {
            $SwitchMap$app$call$CallStatus[CallStatus.ONGOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$call$CallStatus[CallStatus.ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
