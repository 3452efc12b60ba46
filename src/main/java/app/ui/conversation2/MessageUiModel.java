/*
 * Immutable bundle of one message with its conversation and display facts. It is compared by
 * value, so models with equal fields behave as one in equality checks and hash-based collections.
 */
package app.ui.conversation2;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageUiModel {
    public final boolean isCurrentUser;
    public final Conversation conversation;
    public final Message message;
    public final boolean isPatientMismatch;
    public final Integer callDurationInMinutes;

    /**
     * Conversation and message must be non-null. The call duration may be null.
     */
    public MessageUiModel(boolean z, Conversation conversation, Message message, boolean z2, Integer num) {
        ConversationScreensKt.checkParameterNotNull(conversation, "conversation");
        ConversationScreensKt.checkParameterNotNull(message, "message");
        this.isCurrentUser = z;
        this.conversation = conversation;
        this.message = message;
        this.isPatientMismatch = z2;
        this.callDurationInMinutes = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageUiModel)) {
            return false;
        }
        MessageUiModel messageUiModel = (MessageUiModel) obj;
        // Equal only when all five fields match.
        if (this.isCurrentUser != messageUiModel.isCurrentUser || !ConversationScreensKt.areEqual(this.conversation, messageUiModel.conversation) || !ConversationScreensKt.areEqual(this.message, messageUiModel.message) || this.isPatientMismatch != messageUiModel.isPatientMismatch || !ConversationScreensKt.areEqual(this.callDurationInMinutes, messageUiModel.callDurationInMinutes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard fold over the fields in declaration order with multiplier 31; a null call
        // duration adds 0. Example: if only isCurrentUser differs, Boolean.hashCode gives 1231
        // versus 1237. That gap is multiplied by 31^4, so the hashes differ by 6 × 923521 =
        // 5541126, modulo int overflow.
        int hashCode = ((((((Boolean.hashCode(this.isCurrentUser) * 31) + this.conversation.hashCode()) * 31) + this.message.hashCode()) * 31) + Boolean.hashCode(this.isPatientMismatch)) * 31;
        Integer num = this.callDurationInMinutes;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is MessageUIO, which differs from the class name.
        return "MessageUIO(isCurrentUser=" + this.isCurrentUser + ", conversation=" + this.conversation + ", message=" + this.message + ", isPatientMismatch=" + this.isPatientMismatch + ", callDurationInMinutes=" + this.callDurationInMinutes + ')';
    }
}
