/*
 * Builds two lookup tables, indexed by enum ordinal, that turn CallDirection and CallState
 * constants into small case numbers for switch statements.
 */
package app.database;

import app.model2.CallDirection;
import app.model2.CallState;

public abstract class CallEnumSwitchMaps {
    public static final int[] callDirectionSwitchMap;

    public static final int[] callStateSwitchMap;

    static {
        // Each array is sized to its enum's constant count, so any constant not listed keeps the
        // default 0; INCOMING maps to 1, OUTGOING to 2, ONGOING to 1 and ENDED to 2.
        int[] iArr = new int[CallDirection.values().length];
        callDirectionSwitchMap = iArr;
        // A NoSuchFieldError, raised when the named constant is absent from the enum at run time,
        // is swallowed so that entry simply stays 0 and the other entries are still filled.
        try {
            iArr[CallDirection.INCOMING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            callDirectionSwitchMap[CallDirection.OUTGOING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        int[] iArr2 = new int[CallState.values().length];
        callStateSwitchMap = iArr2;
        try {
            iArr2[CallState.ONGOING.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            callStateSwitchMap[CallState.ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
