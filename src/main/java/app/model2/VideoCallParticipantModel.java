/*
 * Holds three required identifier strings for one call participant, with value-based equals,
 * hashCode and toString over all three.
 */
package app.model2;


import app.ui.conversation.ConversationScreensKt;


public final class VideoCallParticipantModel {
    public final String participantId;
    public final String celoUserId;
    public final String userKey;

    /**
     * All three arguments are checked, and all three are Strings in a row, so a positional swap
     * compiles silently.
     */
    public VideoCallParticipantModel(String participantId, String celoUserId, String userKey) {
        ConversationScreensKt.checkParameterNotNull(participantId, "participantId");
        ConversationScreensKt.checkParameterNotNull(celoUserId, "celoUserId");
        ConversationScreensKt.checkParameterNotNull(userKey, "userKey");
        this.participantId = participantId;
        this.celoUserId = celoUserId;
        this.userKey = userKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCallParticipantModel)) {
            return false;
        }
        VideoCallParticipantModel videoCallParticipantModel = (VideoCallParticipantModel) obj;
        // The fields are compared in the same order hashCode folds them, and both methods cover
        // every field, so equal models always share a hash.
        if (!ConversationScreensKt.areEqual(this.participantId, videoCallParticipantModel.participantId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.celoUserId, videoCallParticipantModel.celoUserId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.userKey, videoCallParticipantModel.userKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds participantId, celoUserId and userKey in that order with multiplier 31,
        // dereferencing each without a guard. Example with all three "a" (hash 97): 97 + (97*31 +
        // 97)*31 = 96321.
        return this.userKey.hashCode() + ((this.participantId.hashCode() * 31) + this.celoUserId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoCallParticipantModel(participantId=");
        sb.append(this.participantId);
        sb.append(", celoUserId=");
        sb.append(this.celoUserId);
        sb.append(", userKey=");
        return sb.append(this.userKey).append(")").toString();
    }
}
