/*
 * Fills a table indexed by LoadType ordinal once, when the class loads: REFRESH maps to 1, PREPEND
 * to 2, APPEND to 3 and any other constant to 0.
 */
package app.repository;

import androidx.paging.LoadType;

/**
 * Maps {@link LoadType} ordinals to switch case numbers.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$androidx$paging$LoadType;

    static {
        int[] ordinals = new int[LoadType.values().length];
        try {
            // Each entry is guarded separately, so a constant missing at run time leaves its slot
            // at 0 and class initialization still completes.
            ordinals[LoadType.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType.PREPEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoadType.APPEND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$paging$LoadType = ordinals;
    }
}
