/*
 * Builds a table from AvailabilityState ordinals to switch case numbers: 1 for Available, 2 for
 * Unavailable, and 0 for any other constant.
 */
package app.media5;

import app.repository2.AvailabilityState;

public abstract class AvailabilityOrdinalMap
{
    public static final int[] $SwitchMap$app$repository2$Availability;

    static {
        int[] ordinals = new int[AvailabilityState.values().length];
        // Each store has its own catch, so a constant missing at run time leaves its slot at 0 and
        // class setup goes on.
        try {
            ordinals[AvailabilityState.Available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AvailabilityState.Unavailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$repository2$Availability = ordinals;
    }
}
