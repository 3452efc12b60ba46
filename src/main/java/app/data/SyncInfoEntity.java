/*
 * Pairs a sync id with an optional timestamp as an immutable value whose equality and hash cover
 * both fields.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

import java.util.Date;

public final class SyncInfoEntity {
    public final String syncId;
    public final Date timeStamp;

    public SyncInfoEntity(String syncId, Date timeStamp) {
        // The check is labelled "id", matching the label toString prints; timeStamp is not checked
        // and may be null.
        ConversationScreensKt.checkParameterNotNull(syncId, "id");
        this.syncId = syncId;
        this.timeStamp = timeStamp;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        result = true;
        if (this != object) {
            if (!(object instanceof SyncInfoEntity)) {
                result = false;
            } else {
                SyncInfoEntity other = (SyncInfoEntity) object;
                if (ConversationScreensKt.areEqual(this.syncId, other.syncId) && ConversationScreensKt.areEqual(this.timeStamp, other.timeStamp)) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // syncId hash times 31 plus the timestamp's hash, or 0 for a null timestamp, so an entry
        // without a time hashes to syncId.hashCode() * 31.
        return (this.timeStamp == null ? 0 : this.timeStamp.hashCode()) + this.syncId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SyncInfoEntity(id=" + this.syncId + ", timeStamp=" + this.timeStamp + ")";
    }
}
