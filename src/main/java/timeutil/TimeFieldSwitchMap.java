/*
 * Maps ChronoField ordinals to switch case numbers: INSTANT_SECONDS gives 1, OFFSET_SECONDS gives
 * 2, and every other field stays 0.
 */
package timeutil;

import org.threeten.bp.temporal.ChronoField;

public abstract class TimeFieldSwitchMap {
    public static final int[] $SwitchMap$temporal$TimeField = new int[ChronoField.values().length];

    static {
        // A NoSuchFieldError for a constant absent at runtime is swallowed so the other entry
        // still loads.
        try {
            $SwitchMap$temporal$TimeField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$temporal$TimeField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
