package nz.co.dravonia.app.infrastructure.models.request;

import A5.x_2;

import collections.enums.a_2;

/**
 * Has no Legacy constant, unlike ConversationTypeResponse, so ordinals differ between the two.
 */
public enum ConversationTypeRequest {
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
