/*
 * Two-valued availability flag, Unavailable then Available, with its entries kept in a cached
 * list.
 */
package app.repository2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityState {
    Unavailable,
    Available;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
