/*
 * Pairs a video call record with a call log entry that may be null, as an immutable value. equals
 * compares both fields through areEqual. hashCode folds them as videoCallEntity.hashCode() * 31
 * plus the log's hash.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

public final class CallWithLogEntity {
    public final VideoCallEntity videoCallEntity;
    public final CallLogEntity videoCallLog;

    public CallWithLogEntity(VideoCallEntity videoCallEntity, CallLogEntity videoCallLog) {
        this.videoCallEntity = videoCallEntity;
        this.videoCallLog = videoCallLog;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallWithLogEntity)) {
            return false;
        }
        CallWithLogEntity otherEntity = (CallWithLogEntity) other;
        return ConversationScreensKt.areEqual(this.videoCallEntity, otherEntity.videoCallEntity) && ConversationScreensKt.areEqual(this.videoCallLog, otherEntity.videoCallLog);
    }

    @Override
    public final int hashCode() {
        // videoCallEntity is dereferenced directly, so hashCode needs it to be non-null; a null
        // videoCallLog adds 0 instead.
        int hash = this.videoCallEntity.hashCode() * 31;
        CallLogEntity callLog = this.videoCallLog;
        int callLogHash = callLog == null ? 0 : callLog.hashCode();
        return hash + callLogHash;
    }

    @Override
    public final String toString() {
        return "CallWithLogEntity(videoCallEntity=" + this.videoCallEntity + ", videoCallLog=" + this.videoCallLog + ")";
    }
}
