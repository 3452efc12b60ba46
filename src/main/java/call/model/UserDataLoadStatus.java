/*
 * Three loading states for user data, with a Kotlin EnumEntries list of them.
 */
package call.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserDataLoadStatus {
    NOT_LOADED,
    LOADED,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
