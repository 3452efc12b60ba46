/*
 * Records a seen flag under a constant entityId, with numRequests always 0 because the only
 * constructor sets it that way. equals and hashCode still include all three fields.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

public final class ConnectionRequestsStatusEntity {
    public final int numRequests;
    public final String entityId;
    public final boolean seenStatus;

    /**
     * Every instance gets the same entityId and numRequests, so equality in practice reduces to
     * comparing seenStatus.
     */
    public ConnectionRequestsStatusEntity(boolean seenStatus) {
        this.entityId = "PendingConnectionRequestsStatus.Id";
        this.seenStatus = seenStatus;
        this.numRequests = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionRequestsStatusEntity)) {
            return false;
        }
        ConnectionRequestsStatusEntity connectionRequestsStatusEntity = (ConnectionRequestsStatusEntity) obj;
        if (!ConversationScreensKt.areEqual(this.entityId, connectionRequestsStatusEntity.entityId)) {
            return false;
        }
        if (!(this.seenStatus == connectionRequestsStatusEntity.seenStatus)) {
            return false;
        }
        return this.numRequests == connectionRequestsStatusEntity.numRequests;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.entityId.hashCode() * 31;
        int hashCode2 = (this.seenStatus ? 1231 : 1237) + hashCode;
        // With entityId and numRequests fixed, two instances differ only in seenStatus, and their
        // hashes differ by (1237 - 1231) * 31 = 186.
        return (hashCode2 * 31) + this.numRequests;
    }

    @Override
    public final String toString() {
        // Prints the field entityId under the label id=.
        StringBuilder sb = new StringBuilder("ConnectionRequestsStatusEntity(id=");
        sb.append(this.entityId);
        sb.append(", seenStatus=");
        sb.append(this.seenStatus);
        sb.append(", numRequests=");
        return sb.append(this.numRequests).append(")").toString();
    }
}
