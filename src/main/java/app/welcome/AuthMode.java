/*
 * Lists the three auth modes and builds a Kotlin EnumEntries view of them once, during class
 * initialisation.
 */
package app.welcome;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AuthMode {
    SIGN_IN,
    SIGN_UP,
    NOT_SPECIFIED;

    private static final EnumEntries ENTRIES;

    static {
        final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
        ENTRIES = enumEntries;
    }
}
