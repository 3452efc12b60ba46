/*
 * Lists the three group kinds a Configuration2 can carry.
 */
package app.domain.model;


public enum GroupType {
    Department,
    People,
    OtherWorkspace;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
