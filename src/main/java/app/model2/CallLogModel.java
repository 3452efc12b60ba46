/*
 * Holds one call log entry as a value with data-class style equals, hashCode and toString over
 * four fields. The constructor null-checks all four before assigning any, and hashCode calls each
 * field's hashCode without a null guard.
 */
package app.model2;

import app.ui.conversation.ConversationScreensKt;

import org.threeten.bp.LocalDateTime;

public final class CallLogModel {
    public final String callId;
    public final LocalDateTime startTime;
    public final CallDirection type;
    public final CallState userState;

    /**
     * Arguments come as callId, type, userState, startTime, which differs from the order that
     * toString, equals and hashCode use.
     */
    public CallLogModel(String str, CallDirection callDirection, CallState callState, LocalDateTime pinnedInfo) {
        ConversationScreensKt.checkNotNullParameter(str, "callId");
        ConversationScreensKt.checkNotNullParameter(pinnedInfo, "startTime");
        ConversationScreensKt.checkNotNullParameter(callDirection, "type");
        ConversationScreensKt.checkNotNullParameter(callState, "userState");
        this.callId = str;
        this.startTime = pinnedInfo;
        this.type = callDirection;
        this.userState = callState;
    }

    public final String toString() {
        return "CallLogModel(callId=" + this.callId + ", startTime=" + this.startTime + ", type=" + this.type + ", userState=" + this.userState + ")";
    }

    public final int hashCode() {
        // Works out to 31^3·callId + 31^2·startTime + 31·type + userState in wrapping int
        // arithmetic; the enum parts use identity hashes, so the value can differ between runs.
        return this.userState.hashCode() + ((this.type.hashCode() + ((this.startTime.hashCode() + (this.callId.hashCode() * 31)) * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogModel)) {
            return false;
        }
        CallLogModel callLogModel = (CallLogModel) obj;
        if (!ConversationScreensKt.areEqual(this.callId, callLogModel.callId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.startTime, callLogModel.startTime)) {
            return false;
        }
        // Enums are compared by identity, which is exact for enum constants.
        if (this.type != callLogModel.type) {
            return false;
        }
        if (this.userState != callLogModel.userState) {
            return false;
        }
        return true;
    }
}
