/*
 * Action that `ConversationActionMode` sends for the mute item when the selected conversation is
 * not muted. Equality and hash depend only on the wrapped conversation.
 */
package nz.co.dravonia.app.infrastructure.utils;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ShowMuteOptions extends ConversationAction {
    public final Conversation conversation;

    public ShowMuteOptions(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMuteOptions)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conversation, ((ShowMuteOptions) obj).conversation)) {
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
        return "ShowMuteOptions(conversation=" + this.conversation + ")";
    }
}
