/*
 * Three contact scopes, All, Other and Me, with a cached entry list.
 */
package app.contacts;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ContactScope {
    All,
    Other,
    Me;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ContactScope() {}
}
