/*
 * Four connection states, held by the required localConnectionState field of both contact
 * entities; $ENTRIES wraps values() as an EnumEntries list.
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocalConnectionState {
    Disconnected,
    Connected,
    PendingByMe,
    Pending;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
