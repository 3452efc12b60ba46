package app.storage;

import collections.enums.EnumEntries;

import lazy.LazyKt;

/**
 * SessionEventMapping reads these ordinals. Its case numbers do not follow declaration order.
 */
public enum SessionEvent {
    AppLaunched,
    UserLoggedOut,
    RemoteWipe,
    InactivityTimePeriodReached;

    private static final EnumEntries $ENTRIES = LazyKt.enumEntries(values());
}
