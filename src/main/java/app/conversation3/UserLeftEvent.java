/*
 * An event that carries the type of a conversation a user left, compared and hashed by that type
 * alone.
 */
package app.conversation3;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.ConversationType;


public final class UserLeftEvent extends ConversationEvent {
    public final ConversationType conversationType;

    public UserLeftEvent(ConversationType conversationType) {
        super();
        // Rejects null so that hashCode can dereference conversationType.
        ConversationScreensKt.checkParameterNotNull(conversationType, "conversationType");
        this.conversationType = conversationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the two types by reference, not with equals.
        return (obj instanceof UserLeftEvent) && this.conversationType == ((UserLeftEvent) obj).conversationType;
    }

    @Override
    public final int hashCode() {
        return this.conversationType.hashCode();
    }

    @Override
    public final String toString() {
        return "UserLeft(conversationType=" + this.conversationType + ")";
    }
}
