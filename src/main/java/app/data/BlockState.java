/*
 * Four block states, used as the type of ContactEntity.localBlockState; $ENTRIES wraps values() as
 * a Kotlin EnumEntries list.
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BlockState {
    NoBlock,
    BlockedByMe,
    BlockedMe,
    BlockedBoth;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
