/*
 * Conversation kinds a response may carry: the request set plus Legacy, listed first, so each
 * shared constant's ordinal is one higher here than in the request enum.
 */
package nz.co.dravonia.app.infrastructure.models.response;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ConversationTypeResponse {
    Legacy,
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
