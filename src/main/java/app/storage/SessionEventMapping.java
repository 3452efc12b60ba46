/*
 * Builds a table indexed by SessionEvent ordinal that gives each event a case number from 1 to 4,
 * in an order that differs from the declaration. For example, InactivityTimePeriodReached, with
 * ordinal 3, maps to 2.
 */
package app.storage;

// Maps SessionEvent constants to switch case indices.
public abstract class SessionEventMapping {
    public static final int[] $SwitchMap$storage$SessionEvent;

    static {
        int[] is = new int[SessionEvent.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0 (the
        // default case) and the class still loads.
        try {
            is[SessionEvent.AppLaunched.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SessionEvent.InactivityTimePeriodReached.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SessionEvent.UserLoggedOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SessionEvent.RemoteWipe.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$storage$SessionEvent = is;
    }
}
