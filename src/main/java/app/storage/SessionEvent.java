/*
 * Four session events; the auth-event handler passes UserLoggedOut to purgeLocalStorage.
 */
package app.storage;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;


public enum SessionEvent {
    AppLaunched,
    UserLoggedOut,
    RemoteWipe,
    InactivityTimePeriodReached;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
