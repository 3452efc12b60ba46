/*
 * Builds a table from AppLifecycleState ordinals to case numbers, OnBackground to 1 and
 * OnForeground to 2; a constant that cannot be resolved at run time raises NoSuchFieldError, is
 * skipped and stays 0.
 */
package sync;

import app.connection.AppLifecycleState;

public abstract class AppLifecycleSwitchMap {
    public static final int[] $SwitchMap$app$connection$AppLifecycleState;

    static {
        int[] mapping = new int[AppLifecycleState.values().length];
        try {
            mapping[AppLifecycleState.OnBackground.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppLifecycleState.OnForeground.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$connection$AppLifecycleState = mapping;
    }
}
