/*
 * Lookup from AvailabilityState ordinal to switch case number: Available gives 1, Unavailable
 * gives 2, and any other constant gives 0.
 */
package app.consent2;

import app.repository2.AvailabilityState;

public abstract class AvailabilityIndexMap {
    public static final int[] $SwitchMap$app$repository2$AvailabilityStatus;

    static {
        int[] iArr = new int[AvailabilityState.values().length];
        // A NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at 0.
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
