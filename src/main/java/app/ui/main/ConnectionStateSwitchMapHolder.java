/*
 * The table is built once at class initialization and indexed by ordinal: OnForeground gives 1,
 * OnBackground gives 2 and any other constant stays 0. A missing constant is skipped rather than
 * failing the whole table.
 */
package app.ui.main;

import app.connection.AppLifecycleState;

// Maps app lifecycle states to switch case indices.
public abstract class ConnectionStateSwitchMapHolder {
    public static final int[] $SwitchMap$app$connection$AppLifecycleState;

    static {
        int[] map = new int[AppLifecycleState.values().length];
        try {
            map[AppLifecycleState.OnForeground.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AppLifecycleState.OnBackground.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$connection$AppLifecycleState = map;
    }
}
