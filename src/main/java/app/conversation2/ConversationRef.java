/*
 * Immutable pair of a conversation list fragment and one conversation, both fixed at construction.
 */
package app.conversation2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationRef {
    public final ConversationListFragment fragment;
    public final Conversation conversation;

    public ConversationRef(ConversationListFragment fragment, Conversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }
}
