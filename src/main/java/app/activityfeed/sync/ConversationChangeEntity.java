/*
 * Immutable record of one requested change to a conversation. It holds the conversation id, the
 * kind of change, when it was requested, a retry count and, optionally, the participant ids
 * involved. Equality, hashing and toString cover all five fields.
 */
package app.activityfeed.sync;

import app.ui.conversation.ConversationScreensKt;

import java.util.Date;
import java.util.List;

public final /* data */ class ConversationChangeEntity {

    public final String conversationId;

    public final ConversationChangeType requestType;

    public final Date requestTime;

    /**
     * A plain int with no range check; the constructor accepts any value, including negatives.
     */
    public final int retryCount;

    /**
     * Optional list: it is the only reference field left unchecked, and hashCode counts null as 0.
     */
    public final List<String> participantIDs;

    public ConversationChangeEntity(String conversationId, ConversationChangeType requestType, Date requestTime, int retryCount, List<String> participantIDs) {
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(requestType, "requestType");
        ConversationScreensKt.checkParameterNotNull(requestTime, "requestTime");
        this.conversationId = conversationId;
        this.requestType = requestType;
        this.requestTime = requestTime;
        this.retryCount = retryCount;
        this.participantIDs = participantIDs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationChangeEntity)) {
            return false;
        }
        ConversationChangeEntity conversationChangeEntity = (ConversationChangeEntity) other;
        // requestType is an enum compared by identity and retryCount uses int equality; the other
        // fields are compared with areEqual.
        return ConversationScreensKt.areEqual(this.conversationId, conversationChangeEntity.conversationId) && this.requestType == conversationChangeEntity.requestType && ConversationScreensKt.areEqual(this.requestTime, conversationChangeEntity.requestTime) && this.retryCount == conversationChangeEntity.retryCount && ConversationScreensKt.areEqual(this.participantIDs, conversationChangeEntity.participantIDs);
    }

    @Override
    public int hashCode() {
        // retryCount enters the fold before one final * 31. Raising it by 1, with everything else
        // equal, raises the hash by 31, and int overflow wraps.
        return (((this.conversationId.hashCode() * 31 + this.requestType.hashCode()) * 31 + this.requestTime.hashCode()) * 31 + this.retryCount) * 31 + (this.participantIDs == null ? 0 : this.participantIDs.hashCode());
    }

    @Override
    public String toString() {
        return "ConversationChangeEntity(conversationId=" + this.conversationId + ", requestType=" + this.requestType + ", requestTime=" + this.requestTime + ", retryCount=" + this.retryCount + ", participantIDs=" + this.participantIDs + ")";
    }
}
