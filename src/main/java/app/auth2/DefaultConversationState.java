/*
 * The PresenceState variant that records only a conversation type, which must be non-null.
 * Equality and hash depend on that type alone.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.models.ConversationType;

public final class DefaultConversationState extends PresenceState {
    public final ConversationType conversationType;

    public DefaultConversationState(ConversationType conversationType) {
        super();
        Intrinsics.checkNotNullParameter(conversationType, "conversationType");
        this.conversationType = conversationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultConversationState)) {
            return false;
        }
        // Compares conversationType by reference (==), so two states are equal only when they hold
        // the same ConversationType instance.
        return this.conversationType == ((DefaultConversationState) obj).conversationType;
    }

    @Override
    public final int hashCode() {
        return this.conversationType.hashCode();
    }

    @Override
    public final String toString() {
        // Prints Default(conversationType=...), naming the variant rather than the class.
        StringBuilder sb = new StringBuilder("Default(conversationType=");
        sb.append(this.conversationType);
        sb.append(")");
        return sb.toString();
    }
}
