/*
 * Holds one call record: an id, an optional start time, a CallState and a CallDirection. equals,
 * hashCode and toString cover all four fields.
 */
package app.data;

import app.model2.CallDirection;
import app.model2.CallState;
import app.ui.conversation.ConversationScreensKt;
import org.threeten.bp.LocalDateTime;

public final class CallLogEntity {
    public final String callId;
    public final LocalDateTime startTime;
    public final CallState userState;
    public final CallDirection callType;

    /**
     * The parameter order (id, direction, state, time) differs from the field order. startTime is
     * the only argument that is not null-checked and may be null. The direction is checked under
     * the label "type", which toString also uses.
     */
    public CallLogEntity(String str, CallDirection callDirection, CallState callState, LocalDateTime pinnedInfo) {
        ConversationScreensKt.checkParameterNotNull(str, "callId");
        ConversationScreensKt.checkParameterNotNull(callState, "userState");
        ConversationScreensKt.checkParameterNotNull(callDirection, "type");
        this.callId = str;
        this.startTime = pinnedInfo;
        this.userState = callState;
        this.callType = callDirection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogEntity)) {
            return false;
        }
        CallLogEntity callLogEntity = (CallLogEntity) obj;
        if (!ConversationScreensKt.areEqual(this.callId, callLogEntity.callId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.startTime, callLogEntity.startTime)) {
            return false;
        }
        if (this.userState != callLogEntity.userState) {
            return false;
        }
        if (this.callType != callLogEntity.callType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((callId * 31 + startTime) * 31 + userState) * 31 + callType. A null
        // startTime counts as 0, so records without a time still hash.
        return this.callType.hashCode() + ((this.userState.hashCode() + (((this.startTime == null ? 0 : this.startTime.hashCode()) + (this.callId.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.callId;
        LocalDateTime pinnedInfo = this.startTime;
        CallState callState = this.userState;
        CallDirection callDirection = this.callType;
        StringBuilder sb = new StringBuilder("CallLogEntity(callId=");
        sb.append(str);
        sb.append(", startTime=");
        sb.append(pinnedInfo);
        sb.append(", userState=");
        sb.append(callState);
        sb.append(", type=");
        sb.append(callDirection);
        sb.append(")");
        return sb.toString();
    }
}
