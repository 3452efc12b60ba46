/*
 * Builds a table from CallState ordinal to switch case number when the class loads: ONGOING gives
 * 1, ENDED 2, and every other constant 0. A NoSuchFieldError for a missing constant is swallowed.
 */
package app.database;

import app.model2.CallState;

public abstract class CallStatusSwitchMap {
    // Maps each CallStatus ordinal to its switch case index.
    public static final int[] $SwitchMap$app$call$CallStatus = new int[CallState.values().length];

    static {
        try {
            $SwitchMap$app$call$CallStatus[CallState.ONGOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$call$CallStatus[CallState.ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
