/*
 * Three coroutine status constants, plus an entries list built once from values().
 */
package app.coroutine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries ENTRIES =
            EnumEntriesKt.enumEntries(values());

}
