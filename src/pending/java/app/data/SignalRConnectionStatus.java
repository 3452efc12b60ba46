package app.data;

import app.lazy.LazyKt;
import collections.enums.EnumEntries;

/**
 * Stored by ordinal. Add new constants at the end and never reorder them.
 */
public enum SignalRConnectionStatus {
    Connected,
    Disconnected,
    Closed;

    private static final EnumEntries $ENTRIES = LazyKt.enumEntries(values());
}
