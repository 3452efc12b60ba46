package nz.co.dravonia.app.infrastructure.models.response;

import A5.x_2;

import collections.enums.a_2;

/**
 * Legacy comes first, so each shared constant's ordinal is one higher than in
 * ConversationTypeRequest.
 */
public enum ConversationTypeResponse {
    Legacy,
    Chat,
    Group,
    Case,
    SelfChat,
    TeamChat,
    External;

    private static final a_2 $ENTRIES = x_2.n0(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
