/*
 * Maps ChronoField ordinals to case numbers: 1 for INSTANT_SECONDS, 2 for OFFSET_SECONDS and 0 for
 * every other field. A constant missing at run time is skipped by catching NoSuchFieldError.
 */
package threeten.chrono;

import org.threeten.bp.temporal.ChronoField;

public abstract class ChronoFieldSwitchHolder {
    public static final int[] $SwitchMap$temporal$ChronoField;


    static {
        int[] switchMap = new int[ChronoField.values().length];
        $SwitchMap$temporal$ChronoField = switchMap;
        try {
            switchMap[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$temporal$ChronoField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
