/*
 * Immutable record of one notification log row, with seventeen fields set once in the constructor.
 * notificationId, status and receivedOnUtc are passed to a null check in the constructor, and
 * every other reference field may be null. equals, hashCode and toString all cover every field, so
 * two entities are equal only when each field matches, and equal entities hash alike.
 * NotificationLogInsertAdapter reads these fields when it writes a row.
 */
package app.data;

import java.util.Date;

import app.ui.conversation.ConversationScreensKt;

public final
class NotificationLogEntity
{
    public final String notificationId;
    public final String conversationId;
    public final String messageId;
    public final String body;
    public final String title;
    /**
     * NotificationLogInsertAdapter writes this to the database as its ordinal.
     */
    public final NotificationStatus2 status;
    public final String richBody;
    public final String richTitle;
    /**
     * May be null, unlike receivedOnUtc; a null conversion is stored as SQL NULL.
     */
    public final Date displayedOnUtc;
    public final String currentUserId;
    public final String notificationUserId;
    /**
     * This flag and the next are stored as 1 for true and 0 for false.
     */
    public final boolean isSignalRConnectedWhenReceived;
    public final boolean isUserLoggedInAndAuthenticated;
    public final String senderName;
    public final String messageType;
    public final String reason;
    /**
     * Bound as parameter 17 after toMillis by the insert adapter.
     */
    public final Date receivedOnUtc;

    public NotificationLogEntity(final
                                 String notificationId, final String conversationId, final String messageId, final String body, final String title, final NotificationStatus2 status, final String richBody, final String richTitle, final Date displayedOnUtc, final String currentUserId, final String notificationUserId, final boolean isSignalRConnectedWhenReceived, final boolean isUserLoggedInAndAuthenticated, final String senderName, final String messageType, final String reason, final Date receivedOnUtc) {
        // hashCode dereferences these three fields directly with no null branch, so they are the
        // ones given to the null check. The other fields are handled as nullable throughout.
        ConversationScreensKt.checkParameterNotNull(notificationId, "notificationId");
        ConversationScreensKt.checkParameterNotNull(status, "status");
        ConversationScreensKt.checkParameterNotNull(receivedOnUtc, "receivedOnUtc");
        this.notificationId = notificationId;
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.body = body;
        this.title = title;
        this.status = status;
        this.richBody = richBody;
        this.richTitle = richTitle;
        this.displayedOnUtc = displayedOnUtc;
        this.currentUserId = currentUserId;
        this.notificationUserId = notificationUserId;
        this.isSignalRConnectedWhenReceived = isSignalRConnectedWhenReceived;
        this.isUserLoggedInAndAuthenticated = isUserLoggedInAndAuthenticated;
        this.senderName = senderName;
        this.messageType = messageType;
        this.reason = reason;
        this.receivedOnUtc = receivedOnUtc;
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity shortcut. Past this point, only another NotificationLogEntity can match.
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationLogEntity)) {
            return false;
        }
        final NotificationLogEntity notificationLogEntity = (NotificationLogEntity) o;
        // status is compared with == because enum constants are singletons. The two flags compare
        // by value, and every other field goes through areEqual, in declaration order.
        return ConversationScreensKt.areEqual(this.notificationId, notificationLogEntity.notificationId) && ConversationScreensKt.areEqual(this.conversationId, notificationLogEntity.conversationId) && ConversationScreensKt.areEqual(this.messageId, notificationLogEntity.messageId) && ConversationScreensKt.areEqual(this.body, notificationLogEntity.body) && ConversationScreensKt.areEqual(this.title, notificationLogEntity.title) && this.status == notificationLogEntity.status && ConversationScreensKt.areEqual(this.richBody, notificationLogEntity.richBody) && ConversationScreensKt.areEqual(this.richTitle, notificationLogEntity.richTitle) && ConversationScreensKt.areEqual(this.displayedOnUtc, notificationLogEntity.displayedOnUtc) && ConversationScreensKt.areEqual(this.currentUserId, notificationLogEntity.currentUserId) && ConversationScreensKt.areEqual(this.notificationUserId, notificationLogEntity.notificationUserId) && this.isSignalRConnectedWhenReceived == notificationLogEntity.isSignalRConnectedWhenReceived && this.isUserLoggedInAndAuthenticated == notificationLogEntity.isUserLoggedInAndAuthenticated && ConversationScreensKt.areEqual(this.senderName, notificationLogEntity.senderName) && ConversationScreensKt.areEqual(this.messageType, notificationLogEntity.messageType) && ConversationScreensKt.areEqual(this.reason, notificationLogEntity.reason) && ConversationScreensKt.areEqual(this.receivedOnUtc, notificationLogEntity.receivedOnUtc);
    }

    @Override
    public final int hashCode() {
        // notificationId, status and receivedOnUtc skip the null branch that every other reference
        // field takes.
        final int hashCode = this.notificationId.hashCode();
        final String conversationId = this.conversationId;
        // hashCode2 starts at 0 and changes only when reason is non-null, so reason follows the
        // same null-as-0 rule as the other nullable fields.
        int hashCode2 = 0;
        int hashCode3;
        if (conversationId == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = conversationId.hashCode();
        }
        final String messageId = this.messageId;
        int hashCode4;
        if (messageId == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = messageId.hashCode();
        }
        int hashCode5;
        if (this.body == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = this.body.hashCode();
        }
        int hashCode6;
        if (this.title == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = this.title.hashCode();
        }
        int hashCode7;
        if (this.richBody == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = this.richBody.hashCode();
        }
        final String richTitle = this.richTitle;
        int hashCode8;
        if (richTitle == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = richTitle.hashCode();
        }
        int hashCode9;
        if (this.displayedOnUtc == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = this.displayedOnUtc.hashCode();
        }
        int hashCode10;
        if (this.currentUserId == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = this.currentUserId.hashCode();
        }
        int hashCode11;
        if (this.notificationUserId == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = this.notificationUserId.hashCode();
        }
        int hashCode12;
        if (this.senderName == null) {
            hashCode12 = 0;
        }
        else {
            hashCode12 = this.senderName.hashCode();
        }
        int hashCode13;
        if (this.messageType == null) {
            hashCode13 = 0;
        }
        else {
            hashCode13 = this.messageType.hashCode();
        }
        final String reason = this.reason;
        if (reason != null) {
            hashCode2 = reason.hashCode();
        }
        // Standard 31-multiplier chain over the fields in declaration order; int overflow simply
        // wraps. The booleans add 1231 or 1237, as Boolean.hashCode does. Example: a
        // notificationId hash of 1 and a null conversationId give 1*31+0 = 31 before messageId is
        // folded in. Enum hashCode is identity-based, so the result can differ between process
        // runs and should not be persisted.
        return (((((((((((((((hashCode * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + this.status.hashCode()) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + (this.isSignalRConnectedWhenReceived ? 1231 : 1237)) * 31 + (this.isUserLoggedInAndAuthenticated ? 1231 : 1237)) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode2) * 31 + this.receivedOnUtc.hashCode();
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order; null fields appear as the text null.
        return "NotificationLogEntity(notificationId=" + this.notificationId + ", conversationId=" + this.conversationId + ", messageId=" + this.messageId + ", body=" + this.body + ", title=" + this.title + ", status=" + this.status + ", richBody=" + this.richBody + ", richTitle=" + this.richTitle + ", displayedOnUtc=" + this.displayedOnUtc + ", currentUserId=" + this.currentUserId + ", notificationUserId=" + this.notificationUserId + ", isSignalRConnectedWhenReceived=" + this.isSignalRConnectedWhenReceived + ", isUserLoggedInAndAuthenticated=" + this.isUserLoggedInAndAuthenticated + ", senderName=" + this.senderName + ", messageType=" + this.messageType + ", reason=" + this.reason + ", receivedOnUtc=" + this.receivedOnUtc + ")";
    }
}
