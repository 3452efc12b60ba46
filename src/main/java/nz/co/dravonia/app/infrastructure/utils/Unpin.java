/*
 * Action that `ConversationActionMode` sends when the selected conversation has a `pinnedOnUtc`
 * value. Equality and hash depend only on the wrapped conversation.
 */
package nz.co.dravonia.app.infrastructure.utils;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class Unpin extends ConversationAction {
    public final Conversation conversation;

    public Unpin(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unpin)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conversation, ((Unpin) obj).conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The conversation must be non-null here; `equals` tolerates null through `areEqual`.
        return this.conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "Unpin(conversation=" + this.conversation + ")";
    }
}
