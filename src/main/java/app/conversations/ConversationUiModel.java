/*
 * Immutable value holding the display data for one conversation row: ids, names, last-message
 * text, date and icon resource, unread count, verification badge, avatar URL and a
 * missing-requester flag. equals compares all thirteen fields. hashCode folds the same fields in
 * the same order with the multiplier 31, so equal models give equal hashes, as hash-based
 * collections require.
 */
package app.conversations;

import app.ui.conversation.ConversationScreensKt;


public final class ConversationUiModel {
    public final String conversationId;
    public final boolean isLastMessageDeleted;
    public final String conversationName;
    public final int unreadCount;
    public final String participantName;
    public final String participantFirstName;
    public final String participantLastName;
    public final String lastMessageDateText;
    public final String lastMessageText;
    public final int lastMessageImageRes;
    public final Integer verificationBadge;
    public final String avatarUrl;
    public final boolean noConversationRequester;

    public ConversationUiModel(String conversationId, boolean isLastMessageDeleted, String conversationName, int unreadCount, String participantName, String participantFirstName, String participantLastName, String lastMessageDateText, String lastMessageText, int lastMessageImageRes, Integer verificationBadge, String avatarUrl, boolean noConversationRequester) {
        // Only lastMessageText is checked here, but hashCode dereferences every String field, so
        // all of them must be non-null; verificationBadge is the only field with a null case.
        ConversationScreensKt.checkParameterNotNull(lastMessageText, "lastMessageText");
        this.conversationId = conversationId;
        this.isLastMessageDeleted = isLastMessageDeleted;
        this.conversationName = conversationName;
        this.unreadCount = unreadCount;
        this.participantName = participantName;
        this.participantFirstName = participantFirstName;
        this.participantLastName = participantLastName;
        this.lastMessageDateText = lastMessageDateText;
        this.lastMessageText = lastMessageText;
        this.lastMessageImageRes = lastMessageImageRes;
        this.verificationBadge = verificationBadge;
        this.avatarUrl = avatarUrl;
        this.noConversationRequester = noConversationRequester;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut that skips the field-by-field comparison.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null.
        if (!(other instanceof app.conversations.ConversationUiModel)) {
            return false;
        }
        ConversationUiModel that = (ConversationUiModel) other;
        // Object fields go through areEqual and primitives through ==; the fields are compared in
        // declaration order.
        return ConversationScreensKt.areEqual(this.conversationId, that.conversationId) && this.isLastMessageDeleted == that.isLastMessageDeleted && ConversationScreensKt.areEqual(this.conversationName, that.conversationName) && this.unreadCount == that.unreadCount && ConversationScreensKt.areEqual(this.participantName, that.participantName) && ConversationScreensKt.areEqual(this.participantFirstName, that.participantFirstName) && ConversationScreensKt.areEqual(this.participantLastName, that.participantLastName) && ConversationScreensKt.areEqual(this.lastMessageDateText, that.lastMessageDateText) && ConversationScreensKt.areEqual(this.lastMessageText, that.lastMessageText) && this.lastMessageImageRes == that.lastMessageImageRes && ConversationScreensKt.areEqual(this.verificationBadge, that.verificationBadge) && ConversationScreensKt.areEqual(this.avatarUrl, that.avatarUrl) && this.noConversationRequester == that.noConversationRequester;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.conversationId.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; i2 starts as the
        // true value and is reused for the last flag.
        int i2 = 1231;
        if (this.isLastMessageDeleted) {
            i = 1231;
        } else {
            i = 1237;
        }
        // Each step is acc * 31 + next. For example, a conversationId hash of 5 with
        // isLastMessageDeleted true gives (5 * 31 + 1231) * 31 = 1386 * 31 = 42966. Overflow wraps
        // as in any int arithmetic.
        int hashCode2 = ((hashCode * 31) + i) * 31;
        int hashCode3 = ((hashCode2) + this.conversationName.hashCode()) * 31;
        int i3 = this.unreadCount;
        int combine = (hashCode3 + i3) * 31;
        int hashCode4 = ((combine) + this.participantName.hashCode()) * 31;
        int hashCode5 = ((hashCode4) + this.participantFirstName.hashCode()) * 31;
        int hashCode6 = ((hashCode5) + this.participantLastName.hashCode()) * 31;
        int hashCode7 = ((hashCode6) + this.lastMessageDateText.hashCode()) * 31;
        int hashCode8 = ((hashCode7) + this.lastMessageText.hashCode()) * 31;
        // A null verificationBadge contributes 0, so the missing-badge case still hashes.
        int combine2 = ((hashCode8 + this.lastMessageImageRes) * 31) + (this.verificationBadge == null ? 0 : this.verificationBadge.hashCode());
        int hashCode9 = ((combine2 * 31) + this.avatarUrl.hashCode()) * 31;
        if (!this.noConversationRequester) {
            i2 = 1237;
        }
        return hashCode9 + i2;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order as name=value pairs inside parentheses.
        StringBuilder discreteScheme = new StringBuilder("AllTeamConversationUIO(conversationId=").append(this.conversationId).append(", isLastMessageDeleted=").append(this.isLastMessageDeleted).append(", conversationName=").append(this.conversationName).append(", unreadCount=").append(this.unreadCount).append(", participantName=").append(this.participantName).append(", participantFirstName=").append(this.participantFirstName).append(", participantLastName=").append(this.participantLastName).append(", lastMessageDateText=").append(this.lastMessageDateText).append(", lastMessageText=").append(this.lastMessageText).append(", lastMessageImageRes=").append(this.lastMessageImageRes).append(", verificationBadge=").append(this.verificationBadge).append(", avatarUrl=").append(this.avatarUrl).append(", noConversationRequester=");
        return discreteScheme.append(this.noConversationRequester).append(")").toString();
    }
}
