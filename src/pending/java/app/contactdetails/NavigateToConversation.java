package app.contactdetails;

import app.text.Hashing;

import app.connections.NetworkEvent;

import app.ui.conversation.ConversationScreensKt;

/**
 * Event asking to open the conversation with conversationId. Equality depends on that id alone.
 */
public final class NavigateToConversation extends NetworkEvent {
    public final String conversationId;

    public NavigateToConversation(String str) {
        this.conversationId = str;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof NavigateToConversation)) {
                return false;
            }
            if (!ConversationScreensKt.areEqual(this.conversationId, ((NavigateToConversation) object).conversationId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the id's own String hash, which stays consistent with equals.
        return this.conversationId.hashCode();
    }

    @Override
    public final String toString() {
        return Hashing.appendAndClose(new StringBuilder("NavigateToConversation(conversationId="), this.conversationId, ")");
    }
}
