/*
 * Holds one video call record. The required fields are the id, conversation, creator, creation
 * time and status. The optional fields are the start, end and estimated end times and a waiting
 * limit, and there are also two int length limits. Fields are fixed at construction, and equals,
 * hashCode and toString cover all eleven, with nulls hashed as 0 and the times compared through
 * areEqual.
 */
package app.model2;


import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

import org.threeten.bp.LocalDateTime;

public final class VideoCallModel {
    public final String id;
    public final String conversationId;
    public final String createdBy;
    public final LocalDateTime createdOn;
    public final LocalDateTime startedOn;
    public final LocalDateTime endedOn;
    /**
     * Stored and compared as given with no range check, so zero or negative values pass through,
     * and the same holds for maxRingLength.
     */
    public final int maxCallLength;
    public final int maxRingLength;
    public final VideoCallStatus status;
    public final LocalDateTime estimatedEndTime;
    /**
     * Boxed and nullable. equals compares it through areEqual rather than by reference, which
     * matters because two Long objects with the same value need not be the same instance.
     */
    public final Long maxDurationWaitingParticipantToJoin;

    /**
     * maxCallLength and maxRingLength are adjacent ints, and the LocalDateTime times sit next to each
     * other, so a positional swap compiles silently. The videoCallStatus argument becomes the
     * field status.
     */
    public VideoCallModel(String id, String conversationId, String createdBy, LocalDateTime createdOn, LocalDateTime startedOn, LocalDateTime endedOn, int maxCallLength, int maxRingLength, VideoCallStatus videoCallStatus, LocalDateTime estimatedEndTime, Long maxDurationWaitingParticipantToJoin) {
        // Only these five arguments are checked. startedOn, endedOn, estimatedEndTime and the
        // waiting limit may be null, and hashCode guards exactly those four.
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(createdBy, "createdBy");
        ConversationScreensKt.checkParameterNotNull(createdOn, "createdOn");
        // The label passed is the field name status, not the parameter name.
        ConversationScreensKt.checkParameterNotNull(videoCallStatus, "status");
        this.id = id;
        this.conversationId = conversationId;
        this.createdBy = createdBy;
        this.createdOn = createdOn;
        this.startedOn = startedOn;
        this.endedOn = endedOn;
        this.maxCallLength = maxCallLength;
        this.maxRingLength = maxRingLength;
        this.status = videoCallStatus;
        this.estimatedEndTime = estimatedEndTime;
        this.maxDurationWaitingParticipantToJoin = maxDurationWaitingParticipantToJoin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCallModel)) {
            return false;
        }
        VideoCallModel videoCallModel = (VideoCallModel) obj;
        if (!ConversationScreensKt.areEqual(this.id, videoCallModel.id)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.conversationId, videoCallModel.conversationId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.createdBy, videoCallModel.createdBy)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.createdOn, videoCallModel.createdOn)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.startedOn, videoCallModel.startedOn)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.endedOn, videoCallModel.endedOn)) {
            return false;
        }
        if (this.maxCallLength != videoCallModel.maxCallLength) {
            return false;
        }
        if (this.maxRingLength != videoCallModel.maxRingLength) {
            return false;
        }
        // status is compared by identity, so two distinct VideoCallStatus objects with the same
        // value would count as different.
        if (this.status != videoCallModel.status) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.estimatedEndTime, videoCallModel.estimatedEndTime)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.maxDurationWaitingParticipantToJoin, videoCallModel.maxDurationWaitingParticipantToJoin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int e = ((this.id.hashCode() * 31) + this.conversationId.hashCode()) * 31;
        int e1 = (e + this.createdBy.hashCode()) * 31;
        // createdOn is hashed without a guard, relying on the constructor check.
        int hashCode = (this.createdOn.hashCode() + e1) * 31;
        LocalDateTime startedOn = this.startedOn;
        int hashCode2 = (hashCode + (startedOn == null ? 0 : startedOn.hashCode())) * 31;
        LocalDateTime endedOn = this.endedOn;
        // The two int limits are added directly and in order, so swapping their values changes the
        // hash. With h the running value before them, limits of 10 then 20 give ((h*31 + 10)*31 +
        // 20)*31, while 20 then 10 give ((h*31 + 20)*31 + 10)*31, a difference of (630 - 330)*31 =
        // 9300.
        int hashCode3 = (((hashCode2 + (endedOn == null ? 0 : endedOn.hashCode())) * 31 + this.maxCallLength) * 31 + this.maxRingLength) * 31;
        int hashCode4 = (this.status.hashCode() + hashCode3) * 31;
        LocalDateTime estimatedEndTime = this.estimatedEndTime;
        int hashCode5 = (hashCode4 + (estimatedEndTime == null ? 0 : estimatedEndTime.hashCode())) * 31;
        Long maxDuration = this.maxDurationWaitingParticipantToJoin;
        // The waiting limit closes the fold without a final multiply, and a null limit adds 0.
        return hashCode5 + (maxDuration != null ? maxDuration.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // LocalDateTime fields print in ISO-8601 form through their own toString, and nulls print
        // as null.
        return "VideoCallModel(id=" + this.id + ", conversationId=" + this.conversationId + ", createdBy=" + this.createdBy + ", createdOn=" + this.createdOn + ", startedOn=" + this.startedOn + ", endedOn=" + this.endedOn + ", maxCallLength=" + this.maxCallLength + ", maxRingLength=" + this.maxRingLength + ", status=" + this.status + ", estimatedEndTime=" + this.estimatedEndTime + ", maxDurationWaitingParticipantToJoin=" + this.maxDurationWaitingParticipantToJoin + ")";
    }
}
