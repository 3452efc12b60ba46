/*
 * Table indexed by AvailabilityState ordinal that returns case 1 for Available, case 2 for
 * Unavailable and 0 for anything else.
 */
package app.consent2;

import app.repository2.AvailabilityState;

public abstract class AvailabilityIndexTable {
    public static final int[] $SwitchMap$app$repository2$AvailabilityStatus;

    static {
        int[] iArr = new int[AvailabilityState.values().length];
        // Swallowing NoSuchFieldError keeps class setup from failing when a constant is absent;
        // that slot stays 0.
        try {
            iArr[AvailabilityState.Available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AvailabilityState.Unavailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$repository2$AvailabilityStatus = iArr;
    }
}
