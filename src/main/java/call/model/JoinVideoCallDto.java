/*
 * Parcelable carrier of what is needed to join a video call: six non-null strings and a flag for
 * whether the current user created the call. writeToParcel and CREATOR must stay in step. The
 * strings go out and come back in the fixed order conversationId, callId, sessionName, token,
 * participantId, currentUserKey, followed by the flag as an int. equals, hashCode and toString
 * cover all seven fields.
 */
package call.model;

import app.ui.conversation.ConversationScreensKt;

import android.os.Parcel;
import android.os.Parcelable;



public final class JoinVideoCallDto implements Parcelable {

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it;
     * adding or reordering a field on one side only would shift every later read.
     */
    public static final Parcelable.Creator<JoinVideoCallDto> CREATOR = new Parcelable.Creator<JoinVideoCallDto>() {
        @Override
        public JoinVideoCallDto createFromParcel(Parcel parcel) {
            String conversationId = parcel.readString();
            String callId = parcel.readString();
            String sessionName = parcel.readString();
            String token = parcel.readString();
            String participantId = parcel.readString();
            String currentUserKey = parcel.readString();
            // The flag travels as an int, so any nonzero value reads back as true; writeToParcel
            // only ever writes 1 or 0.
            boolean isCreatedByMyself = parcel.readInt() != 0;
            // The constructor takes isCreatedByMyself before currentUserKey, unlike the parcel
            // order, so the arguments are rearranged here.
            return new JoinVideoCallDto(conversationId, callId, sessionName, token, participantId, isCreatedByMyself, currentUserKey);
        }

        @Override
        public JoinVideoCallDto[] newArray(int size) {
            return new JoinVideoCallDto[size];
        }
    };
    public final String callId;
    public final String conversationId;
    public final String currentUserKey;
    public final boolean isCreatedByMyself;
    public final String participantId;
    public final String sessionName;
    public final String token;

    public JoinVideoCallDto(String conversationId, String callId, String sessionName, String token, String participantId,
                            boolean isCreatedByMyself, String currentUserKey) {
        // Each string, including ones just read from a parcel, is handed to checkParameterNotNull
        // with its parameter name before any field is set.
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(callId, "callId");
        ConversationScreensKt.checkParameterNotNull(sessionName, "sessionName");
        ConversationScreensKt.checkParameterNotNull(token, "token");
        ConversationScreensKt.checkParameterNotNull(participantId, "participantId");
        ConversationScreensKt.checkParameterNotNull(currentUserKey, "currentUserKey");
        this.conversationId = conversationId;
        this.callId = callId;
        this.sessionName = sessionName;
        this.token = token;
        this.participantId = participantId;
        this.currentUserKey = currentUserKey;
        this.isCreatedByMyself = isCreatedByMyself;
    }

    @Override
    public final int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinVideoCallDto)) {
            return false;
        }
        JoinVideoCallDto joinVideoCallDto = (JoinVideoCallDto) obj;
        return ConversationScreensKt.areEqual(this.conversationId, joinVideoCallDto.conversationId)
                && ConversationScreensKt.areEqual(this.callId, joinVideoCallDto.callId)
                && ConversationScreensKt.areEqual(this.sessionName, joinVideoCallDto.sessionName)
                && ConversationScreensKt.areEqual(this.token, joinVideoCallDto.token)
                && ConversationScreensKt.areEqual(this.participantId, joinVideoCallDto.participantId)
                && ConversationScreensKt.areEqual(this.currentUserKey, joinVideoCallDto.currentUserKey)
                && this.isCreatedByMyself == joinVideoCallDto.isCreatedByMyself;
    }

    @Override
    public final int hashCode() {
        // This works out the same as folding the six string hashes with multiplier 31 and then
        // taking 31 * result plus the flag's hash; the flag term comes first in the sum only
        // because of how the expression is written.
        return Boolean.hashCode(this.isCreatedByMyself) + ((((((this.conversationId.hashCode() * 31 + this.callId.hashCode()) * 31 + this.sessionName.hashCode()) * 31 + this.token.hashCode()) * 31 + this.participantId.hashCode()) * 31 + this.currentUserKey.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JoinVideoCallDTO(conversationId=");
        sb.append(this.conversationId);
        sb.append(", callId=");
        sb.append(this.callId);
        sb.append(", sessionName=");
        sb.append(this.sessionName);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", participantId=");
        sb.append(this.participantId);
        sb.append(", currentUserKey=");
        sb.append(this.currentUserKey);
        sb.append(", isCreatedByMyself=");
        return sb.append(this.isCreatedByMyself).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parcel is checked under the name "out"; the flags argument is not used.
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        parcel.writeString(this.conversationId);
        parcel.writeString(this.callId);
        parcel.writeString(this.sessionName);
        parcel.writeString(this.token);
        parcel.writeString(this.participantId);
        parcel.writeString(this.currentUserKey);
        parcel.writeInt(this.isCreatedByMyself ? 1 : 0);
    }
}
