/*
 * List entry for one conversation search result. It requires a non-null Conversation, and equality
 * and hashing defer to that object, so two entries match exactly when their conversations are
 * equal.
 */
package app.messages.search;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationItem extends ListItem {
    public final Conversation conversation;

    public ConversationItem(Conversation conversation2) {
        super();
        Intrinsics.checkNotNullParameter(conversation2, "conversation");
        this.conversation = conversation2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.conversation, ((ConversationItem) other).conversation);
    }

    @Override
    public final int hashCode() {
        return this.conversation.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Item(...) rather than under the class name.
        return "Item(conversation=" + this.conversation + ")";
    }
}
