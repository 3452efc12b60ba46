/*
 * Three connection statuses; the SignalRLogEntity adapters store the ordinal, so Connected is
 * stored as 0, Disconnected as 1 and Closed as 2.
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignalRConnectionStatus {
    Connected,
    Disconnected,
    Closed;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
