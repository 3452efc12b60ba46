package phoneverification;

import screens.ScreenAction;

// Ordinal lookup table used when switching over ScreenAction values.
public abstract class ScreenActionMapping {
    public static final int[] SWITCH_MAP;

    static {
        // The array is sized to every constant, and unmapped ones stay 0. Each store is guarded,
        // so a missing constant leaves 0 instead of failing.
        int[] map = new int[ScreenAction.values().length];
        try {
            map[ScreenAction.PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenAction.EDIT_PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenAction.ADD_LOCAL_CONTACTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
