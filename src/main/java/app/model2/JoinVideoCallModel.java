/*
 * Holds a video call's join details: three identifying strings, four timestamps that may be null,
 * two int limits, a status, a token, a session name, a long wait limit and a participant that may
 * be null. equals, hashCode and toString walk all fourteen fields in constructor-argument order.
 * hashCode null-guards the fields the constructor leaves unchecked, so only id, conversationId,
 * createdBy, status, token and sessionName have to be non-null for hashing.
 */
package app.model2;

import app.ui.conversation.ConversationScreensKt;


import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

import org.threeten.bp.LocalDateTime;

public final class JoinVideoCallModel {
    public final String conversationId;
    public final String createdBy;
    public final LocalDateTime createdOn;
    public final LocalDateTime endedOn;
    public final LocalDateTime estimatedEndTime;
    public final String id;
    public final long maxDurationWaitingParticipantToJoin;
    public final int maxCallLength;
    public final int maxRingLength;
    public final VideoCallParticipantModel participant;
    public final String sessionName;
    public final VideoCallStatus status;
    public final LocalDateTime startedOn;
    public final String token;

    /**
     * Argument order is id, conversationId, createdBy, createdOn, startedOn, endedOn,
     * maxCallLength, maxRingLength, status, token, sessionName, estimatedEndTime,
     * maxDurationWaitingParticipantToJoin, participant. Adjacent LocalDateTime and int arguments can
     * be swapped without a compile error.
     */
    public JoinVideoCallModel(String str, String str2, String str3, LocalDateTime pinnedInfo, LocalDateTime pinnedInfo2, LocalDateTime pinnedInfo3, int i, int i2, VideoCallStatus videoCallStatus, String str4, String str5, LocalDateTime pinnedInfo4, long j, VideoCallParticipantModel videoCallParticipantModel) {
        // Only the four strings and status are checked here. The LocalDateTime values and participant
        // are not checked.
        ConversationScreensKt.checkNotNullParameter(str, "id");
        ConversationScreensKt.checkNotNullParameter(str2, "conversationId");
        ConversationScreensKt.checkNotNullParameter(str3, "createdBy");
        ConversationScreensKt.checkNotNullParameter(videoCallStatus, "status");
        ConversationScreensKt.checkNotNullParameter(str4, "token");
        ConversationScreensKt.checkNotNullParameter(str5, "sessionName");
        // Assignments follow argument order one-to-one; no value is converted or given a default.
        this.id = str;
        this.conversationId = str2;
        this.createdBy = str3;
        this.createdOn = pinnedInfo;
        this.startedOn = pinnedInfo2;
        this.endedOn = pinnedInfo3;
        this.maxCallLength = i;
        this.maxRingLength = i2;
        this.status = videoCallStatus;
        this.token = str4;
        this.sessionName = str5;
        this.estimatedEndTime = pinnedInfo4;
        // Stored as given, including zero or negative values; no range check is made on this value
        // or on the two int limits.
        this.maxDurationWaitingParticipantToJoin = j;
        this.participant = videoCallParticipantModel;
    }

    public final int hashCode() {
        // Starts the 31-multiplier fold with id, so id's hash ends up multiplied by 31^13 in int
        // arithmetic, which wraps.
        int hashCode = this.id.hashCode() * 31;
        int combine = (hashCode + this.conversationId.hashCode()) * 31;
        int combine2 = (combine + this.createdBy.hashCode()) * 31;
        // createdOn is guarded like startedOn, endedOn and estimatedEndTime; null contributes 0.
        int hashCode2 = ((this.createdOn == null ? 0 : this.createdOn.hashCode()) + combine2) * 31;
        LocalDateTime pinnedInfo = this.startedOn;
        int i2 = (hashCode2 + (pinnedInfo == null ? 0 : pinnedInfo.hashCode())) * 31;
        LocalDateTime pinnedInfo2 = this.endedOn;
        // A null endedOn adds 0 before the two int limits are folded in.
        int i = pinnedInfo2 == null ? 0 : pinnedInfo2.hashCode();
        // maxCallLength and maxRingLength are added as raw ints, and status adds its enum identity
        // hash, which can differ between runs.
        int hashCode3 = (this.status.hashCode() + ((((((i2 + i) * 31) + this.maxCallLength) * 31) + this.maxRingLength) * 31)) * 31;
        // token and sessionName have no null guard because the constructor checks them.
        int combine3 = (((hashCode3 + this.token.hashCode()) * 31) + this.sessionName.hashCode()) * 31;
        LocalDateTime pinnedInfo3 = this.estimatedEndTime;
        int i3 = (combine3 + (pinnedInfo3 != null ? pinnedInfo3.hashCode() : 0)) * 31;
        long j = this.maxDurationWaitingParticipantToJoin;
        // Folds the long as Long.hashCode does, XORing its high and low halves: 0x100000005 gives
        // 4. A null participant contributes 0.
        return (this.participant == null ? 0 : this.participant.hashCode()) + ((i3 + ((int) (j ^ (j >>> 32)))) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinVideoCallModel)) {
            return false;
        }
        JoinVideoCallModel joinVideoCallModel = (JoinVideoCallModel) obj;
        // Fields are compared in constructor order, and the first mismatch returns false without
        // comparing the rest.
        if (!ConversationScreensKt.areEqual(this.id, joinVideoCallModel.id)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.conversationId, joinVideoCallModel.conversationId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.createdBy, joinVideoCallModel.createdBy)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.createdOn, joinVideoCallModel.createdOn)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.startedOn, joinVideoCallModel.startedOn)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.endedOn, joinVideoCallModel.endedOn)) {
            return false;
        }
        if (this.maxCallLength != joinVideoCallModel.maxCallLength) {
            return false;
        }
        if (this.maxRingLength != joinVideoCallModel.maxRingLength) {
            return false;
        }
        // status is an enum, so identity comparison is exact.
        if (this.status != joinVideoCallModel.status) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.token, joinVideoCallModel.token)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.sessionName, joinVideoCallModel.sessionName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.estimatedEndTime, joinVideoCallModel.estimatedEndTime)) {
            return false;
        }
        // The primitive fields are compared directly with !=, and all the others go through
        // areEqual.
        if (this.maxDurationWaitingParticipantToJoin != joinVideoCallModel.maxDurationWaitingParticipantToJoin) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.participant, joinVideoCallModel.participant)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        // Prints every field through its own toString; null timestamps and a null participant
        // print as "null".
        return "JoinVideoCallModel(id=" + this.id + ", conversationId=" + this.conversationId + ", createdBy=" + this.createdBy + ", createdOn=" + this.createdOn + ", startedOn=" + this.startedOn + ", endedOn=" + this.endedOn + ", maxCallLength=" + this.maxCallLength + ", maxRingLength=" + this.maxRingLength + ", status=" + this.status + ", token=" + this.token + ", sessionName=" + this.sessionName + ", estimatedEndTime=" + this.estimatedEndTime + ", maxDurationWaitingParticipantToJoin=" + this.maxDurationWaitingParticipantToJoin + ", participant=" + this.participant + ")";
    }
}
