/*
 * Immutable value holding the identifiers of one video call: call, conversation, session, token,
 * participant and current user key, plus whether the current user created the call. The
 * constructor checks the six strings. equals, hashCode and toString all use the same seven fields
 * in the same order, so two states are equal exactly when every field matches, and equal states
 * hash alike.
 */
package videocall;

import app.consent.state.ViewState;
import app.ui.conversation.ConversationScreensKt;

public final class BaseAuthVideoCallUIState extends ViewState {
    public final String callId;
    public final String conversationId;
    public final boolean isCreatedByMyself;
    public final String sessionName;
    public final String token;
    public final String participantId;
    public final String currentUserKey;

    /**
     * The parameter order differs from the field order: participantId comes before
     * isCreatedByMyself here, but after it in equals, hashCode and toString.
     */
    public BaseAuthVideoCallUIState(String callId, String conversationId, String sessionName, String token, String participantId, boolean isCreatedByMyself, String currentUserKey) {
        // Each string is checked by name before any field is set; the boolean needs no check.
        ConversationScreensKt.checkParameterNotNull(callId, "callId");
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(sessionName, "sessionName");
        ConversationScreensKt.checkParameterNotNull(token, "token");
        ConversationScreensKt.checkParameterNotNull(participantId, "participantId");
        ConversationScreensKt.checkParameterNotNull(currentUserKey, "currentUserKey");
        this.callId = callId;
        this.conversationId = conversationId;
        this.sessionName = sessionName;
        this.token = token;
        this.isCreatedByMyself = isCreatedByMyself;
        this.participantId = participantId;
        this.currentUserKey = currentUserKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseAuthVideoCallUIState)) {
            return false;
        }
        BaseAuthVideoCallUIState state = (BaseAuthVideoCallUIState) other;

        if (!ConversationScreensKt.areEqual(this.callId, state.callId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.conversationId, state.conversationId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.sessionName, state.sessionName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.token, state.token)) {
            return false;
        }
        // The boolean is compared directly, while every string goes through
        // ConversationScreensKt.areEqual.
        if (this.isCreatedByMyself != state.isCreatedByMyself) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.participantId, state.participantId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.currentUserKey, state.currentUserKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes by multiplying the running value by 31 before adding each next field,
        // in the order callId, conversationId, sessionName, token, isCreatedByMyself,
        // participantId, currentUserKey; int overflow simply wraps.
        int result = this.callId.hashCode();
        int hash0 = (result * 31 + this.conversationId.hashCode()) * 31;
        int hash1 = (hash0 + this.sessionName.hashCode()) * 31;
        int hash2 = (hash1 + this.token.hashCode()) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps the
        // hash consistent with equals on that field.
        int hash3 = hash2 + (this.isCreatedByMyself ? 1231 : 1237);
        int hash4 = (hash3 * 31 + this.participantId.hashCode()) * 31;
        return this.currentUserKey.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        // The output has the form BaseAuthVideoCallUIState(callId=…, …, currentUserKey=…), with
        // the fields in hash order.
        StringBuilder sb = new StringBuilder("BaseAuthVideoCallUIState(callId=");
        sb.append(this.callId);
        sb.append(", conversationId=");
        sb.append(this.conversationId);
        sb.append(", sessionName=");
        sb.append(this.sessionName);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", isCreatedByMyself=");
        sb.append(this.isCreatedByMyself);
        sb.append(", participantId=");
        sb.append(this.participantId);
        sb.append(", currentUserKey=");
        return sb.append(this.currentUserKey).append(")").toString();
    }
}
