/*
 * Records one connection-status event: the status and connection id, optional token, error and
 * reason text, the token expiry, network and foreground flags, and a creation time. status,
 * connectionId and createdTimeStamp are checked in the constructor and dereferenced directly by
 * hashCode; the other references may be null. rowId is the only mutable field and is left out of
 * equals, hashCode and toString, so equality depends on content alone.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

import java.util.Date;

public final class SignalRLogEntity {
    /**
     * Starts at 0. The insert adapters pass it through nullif, so 0 gives the id column NULL, and
     * the update adapter binds it as both the new id and the matched id.
     */
    public int rowId;
    public final SignalRConnectionStatus status;
    public final String connectionId;
    public final String accessToken;
    public final String errorString;
    public final String reason;
    /**
     * Nullable Long, bound by the adapters as a SQL integer or as NULL.
     */
    public final Long tokenExpiryTimestamp;

    /**
     * Nullable Boolean with three states, stored as 1, 0 or NULL; isAppInForeground below is a
     * primitive and is always stored as 1 or 0.
     */
    public final Boolean isInternetAvailable;
    public final boolean isAppInForeground;
    public final Date createdTimeStamp;

    public SignalRLogEntity(SignalRConnectionStatus status, String connectionId, String accessToken, String errorString, String reason, Long tokenExpiryTimestamp, Boolean isInternetAvailable, boolean isAppInForeground, Date createdTimeStamp) {
        ConversationScreensKt.checkParameterNotNull(status, "status");
        ConversationScreensKt.checkParameterNotNull(connectionId, "connectionId");
        ConversationScreensKt.checkParameterNotNull(createdTimeStamp, "createdTimeStamp");
        this.status = status;
        this.connectionId = connectionId;
        this.accessToken = accessToken;
        this.errorString = errorString;
        this.reason = reason;
        this.tokenExpiryTimestamp = tokenExpiryTimestamp;
        this.isInternetAvailable = isInternetAvailable;
        this.isAppInForeground = isAppInForeground;
        this.createdTimeStamp = createdTimeStamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignalRLogEntity)) {
            return false;
        }
        SignalRLogEntity signalRLogEntity = (SignalRLogEntity) obj;
        SignalRConnectionStatus signalRConnectionStatus = signalRLogEntity.status;
        if (this.status != signalRConnectionStatus) {
            return false;
        }
        // Status is compared by identity first, then each nullable field through areEqual; the
        // first mismatch returns false.
        if (!ConversationScreensKt.areEqual(connectionId, signalRLogEntity.connectionId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(accessToken, signalRLogEntity.accessToken)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(errorString, signalRLogEntity.errorString)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(reason, signalRLogEntity.reason)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(tokenExpiryTimestamp, signalRLogEntity.tokenExpiryTimestamp)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(isInternetAvailable, signalRLogEntity.isInternetAvailable)) {
            return false;
        }

        if (isAppInForeground != signalRLogEntity.isAppInForeground) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(createdTimeStamp, signalRLogEntity.createdTimeStamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order as h = h * 31 + fieldHash, skipping rowId. For
        // example, two logs that differ only in isAppInForeground differ by 6 * 31 = 186, since
        // only createdTimeStamp is folded after it.
        int m = (this.status.hashCode() * 31 + this.connectionId.hashCode()) * 31;
        int hashCode = (m + (this.accessToken == null ? 0 : this.accessToken.hashCode())) * 31;
        int hashCode2 = (hashCode + (this.errorString == null ? 0 : this.errorString.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.reason == null ? 0 : this.reason.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.tokenExpiryTimestamp == null ? 0 : this.tokenExpiryTimestamp.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.isInternetAvailable != null ? this.isInternetAvailable.hashCode() : 0)) * 31;

        boolean z = this.isAppInForeground;
        return this.createdTimeStamp.hashCode() + ((hashCode5 + (z ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "SignalRLogEntity(status=" + this.status + ", connectionId=" + this.connectionId + ", accessToken=" + this.accessToken + ", errorString=" + this.errorString + ", reason=" + this.reason + ", tokenExpiryTimestamp=" + this.tokenExpiryTimestamp + ", isInternetAvailable=" + this.isInternetAvailable +
                ", isAppInForeground=" + this.isAppInForeground + ", createdTimeStamp=" + this.createdTimeStamp + ')';
    }
}
