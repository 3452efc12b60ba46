/*
 * Immutable pairing of a ConversationEntity with a ConversationChangeEntity that may be absent,
 * compared and hashed field by field.
 */
package app.activityfeed.sync;

import app.ui.conversation.ConversationScreensKt;

import app.data.ConversationEntity;

public final /* data */ class ChangeWithConversation {

    /**
     * May be null: the constructor does not check it, and hashCode counts null as 0.
     */
    public final ConversationChangeEntity change;

    /**
     * Required, and the only argument passed to checkParameterNotNull.
     */
    public final ConversationEntity conversation;

    public ChangeWithConversation(ConversationChangeEntity change, ConversationEntity conversation) {
        ConversationScreensKt.checkParameterNotNull(conversation, "conversation");
        this.change = change;
        this.conversation = conversation;
    }

    @Override
    public String toString() {
        return "ChangeWithConversation(change=" + this.change + ", conversation=" + this.conversation + ")";
    }

    @Override
    public int hashCode() {
        // With change null, the result is just conversation.hashCode(), since 0 * 31 adds nothing.
        return ((this.change == null ? 0 : this.change.hashCode()) * 31) + this.conversation.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeWithConversation)) {
            return false;
        }
        ChangeWithConversation changeWithConversation = (ChangeWithConversation) other;
        return ConversationScreensKt.areEqual(this.change, changeWithConversation.change) && ConversationScreensKt.areEqual(this.conversation, changeWithConversation.conversation);
    }
}
