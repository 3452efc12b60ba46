/*
 * Three badge sizes, ordered SMALL to LARGE; getEntries returns a single list built from values()
 * at class load.
 */
package nz.co.dravonia.app.infrastructure.models.response;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BadgeSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
