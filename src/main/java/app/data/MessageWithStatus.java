/*
 * Pairs a message with its list of status entries. Both parts are required, and equality and
 * hashing depend on both.
 */
package app.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageWithStatus {
    public final MessageEntity message;
    public final List<MessageStatusEntity> status;

    public MessageWithStatus(MessageEntity messageEntity, List<MessageStatusEntity> list) {
        Intrinsics.checkNotNullParameter(messageEntity, "message");
        Intrinsics.checkNotNullParameter(list, "status");
        this.message = messageEntity;
        this.status = list;
    }

    /**
     * Builds a new pair from the new message and the source's existing status list reference. A
     * null messageEntity is rejected by the constructor.
     */
    public static MessageWithStatus copyWithMessage(MessageWithStatus source, MessageEntity messageEntity) {
        List<MessageStatusEntity> status = source.status;
        Intrinsics.checkNotNullParameter(status, "status");
        return new MessageWithStatus(messageEntity, status);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageWithStatus)) {
            return false;
        }
        MessageWithStatus messageWithStatus = (MessageWithStatus) obj;
        // List equality compares elements in order, so the same statuses in a different order are
        // not equal.
        if (!Intrinsics.areEqual(this.message, messageWithStatus.message) || !Intrinsics.areEqual(this.status, messageWithStatus.status)) {
            return false;
        }
        return true;
    }

    /**
     * message.hashCode() * 31 + status.hashCode(); a change to any element of the list changes the
     * result.
     */
    public final int hashCode() {
        return this.status.hashCode() + (this.message.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder r = new StringBuilder("MessageWithStatus(message=");
        r.append(this.message);
        r.append(", status=");
        r.append(this.status);
        r.append(")");
        return r.toString();
    }
}
