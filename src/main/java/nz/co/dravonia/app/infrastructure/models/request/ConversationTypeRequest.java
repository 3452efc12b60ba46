/*
 * Lists the six conversation kinds a request may name; getEntries returns a single list built from
 * values() when the enum loads.
 */
package nz.co.dravonia.app.infrastructure.models.request;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ConversationTypeRequest {
    Chat,
    Group,
    Case,
    SelfChat,
    TeamChat,
    External;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
