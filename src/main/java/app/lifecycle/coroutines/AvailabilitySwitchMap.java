/*
 * Maps each AvailabilityState ordinal to a case number: Available gives 1, Unavailable gives 2,
 * and any other ordinal gives 0.
 */
package app.lifecycle.coroutines;

import app.repository2.AvailabilityState;

/**
 * Responsible for map availability switch
 */
public abstract class AvailabilitySwitchMap {
    public static final int[] $SwitchMap$app$repository2$AvailabilityStatus;

    static {
        int[] map = new int[AvailabilityState.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            map[AvailabilityState.Available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AvailabilityState.Unavailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$repository2$AvailabilityStatus = map;
    }
}
