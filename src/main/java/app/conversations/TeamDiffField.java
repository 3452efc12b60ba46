/*
 * Names the parts of a team row that TeamDiffCallback can report as changed, each of which
 * TeamListAdapter rebinds on its own.
 */
package app.conversations;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TeamDiffField {
    TEAM_NAME,
    TEAM_ON_CALL_USER,
    TEAM_ON_CALL_USER_NAME,
    TEAM_ON_CALL_USER_PROFILE_PIC;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
