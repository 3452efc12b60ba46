/*
 * Lists whether a logged call was incoming or outgoing, with Kotlin's entries list.
 */
package app.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CallDirection {
    INCOMING,
    OUTGOING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
