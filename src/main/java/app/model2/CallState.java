package app.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Compared by identity in CallLogModel.equals.
 */
public enum CallState {
    ONGOING,
    ENDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
