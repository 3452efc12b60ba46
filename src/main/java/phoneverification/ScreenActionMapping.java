/*
 * Maps three EntryPoint constants to case numbers 1 to 3 by ordinal; every other ordinal stays 0.
 */
package phoneverification;

import navigation.EntryPoint;

// Ordinal lookup table used when switching over EntryPoint values.
public abstract class ScreenActionMapping {
    public static final int[] SWITCH_MAP;

    static {
        // Sized from the current enum, so any ordinal is a valid index. Each assignment is
        // guarded, so a constant missing at run time leaves its slot at 0 instead of failing class
        // setup.
        int[] map = new int[EntryPoint.values().length];
        try {
            map[EntryPoint.PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EntryPoint.EDIT_PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EntryPoint.ADD_LOCAL_CONTACTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
