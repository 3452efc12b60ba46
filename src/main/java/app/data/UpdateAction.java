/*
 * Two update levels; AppVersionWarning parcels them by name() and tests them with ==.
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpdateAction {
    RECOMMEND,
    FORCE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
