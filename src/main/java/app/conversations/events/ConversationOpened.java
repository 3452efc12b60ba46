/*
 * Sync event that carries one conversation id, with equality and hashing on that id.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

public final /* data */ class ConversationOpened extends SyncEvent {

    public final String conversationId;

    /**
     * The id is not checked here, but hashCode dereferences it, so a null id makes hashCode throw
     * NullPointerException.
     */
    public ConversationOpened(String conversationId) {
        super();
        this.conversationId = conversationId;
    }

    @Override
    public String toString() {
        return "ConversationOpened(conversationId=" + this.conversationId + ")";
    }

    @Override
    public int hashCode() {
        return this.conversationId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationOpened)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.conversationId, ((ConversationOpened) other).conversationId);
    }
}
