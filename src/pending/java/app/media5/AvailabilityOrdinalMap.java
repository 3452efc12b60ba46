package app.media5;

import app.repository2.Availability;

public abstract class AvailabilityOrdinalMap
{
    public static final int[] $SwitchMap$app$repository2$Availability;

    static {
        // Maps Availability ordinals to case numbers: Available is 1 and Unavailable is 2. The
        // catches tolerate a constant missing at runtime.
        int[] ordinals = new int[Availability.values().length];
        try {
            ordinals[Availability.Available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Availability.Unavailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$repository2$Availability = ordinals;
    }
}
