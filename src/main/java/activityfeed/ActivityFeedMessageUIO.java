/*
 * Immutable feed row for a chat message. It carries the message text and state, its conversation,
 * and the sender's names, photo and verification flags. The constructor passes conversationName up
 * as the shared name and runs six of the fields through checkParameterNotNull. formattedDate,
 * date, profileImageUrl, firstName and lastName are left unchecked, and hashCode and equals treat
 * them as nullable. equals, hashCode and toString cover all seventeen fields, so rows that differ
 * only in isRead compare unequal.
 */
package activityfeed;

import app.ui.conversation.ConversationScreensKt;
import org.threeten.bp.LocalDate;

public final class ActivityFeedMessageUIO extends ActivityFeedUIO {
    public final String id;
    /**
     * Time-of-day text such as "4:05 PM"; the mapper supplies an empty string when formatting
     * fails.
     */
    public final String formattedDate;
    public final String content;
    /**
     * Calendar day of the item, returned by getDate; it may be null.
     */
    public final LocalDate date;
    /**
     * True when the source message had a non-empty deletedBy value.
     */
    public final boolean isDeleted;
    public final String messageMarker;
    public final String conversationId;
    public final String conversationName;
    /**
     * True only for the Chat conversation type.
     */
    public final boolean isOneOnOneChat;
    public final boolean isRead;
    public final String profileImageUrl;
    /**
     * Full name built by PersonNameFormatter from the sender; firstName and lastName below are the
     * separate parts.
     */
    public final String firstAndLastName;
    public final String firstName;
    public final String lastName;
    public final boolean isIdentityVerified;
    public final boolean isWorkspaceVerified;
    public final boolean isProfessionVerified;

    public ActivityFeedMessageUIO(String id, String formattedDate, String content, LocalDate date, boolean isDeleted, String messageMarker, String conversationId, String conversationName, boolean isOneOnOneChat, boolean isRead, String profileImageUrl, String firstAndLastName, String firstName, String lastName, boolean isIdentityVerified, boolean isWorkspaceVerified, boolean isProfessionVerified) {
        // conversationName becomes ActivityFeedUIO.name, so a message row's shared name is its
        // conversation's name.
        super(conversationName);
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(content, "content");
        ConversationScreensKt.checkParameterNotNull(messageMarker, "messageMarker");
        ConversationScreensKt.checkParameterNotNull(conversationId, "conversationId");
        ConversationScreensKt.checkParameterNotNull(conversationName, "conversationName");
        ConversationScreensKt.checkParameterNotNull(firstAndLastName, "firstAndLastName");
        this.id = id;
        this.formattedDate = formattedDate;
        this.content = content;
        this.date = date;
        this.isDeleted = isDeleted;
        this.messageMarker = messageMarker;
        this.conversationId = conversationId;
        this.conversationName = conversationName;
        this.isOneOnOneChat = isOneOnOneChat;
        this.isRead = isRead;
        this.profileImageUrl = profileImageUrl;
        this.firstAndLastName = firstAndLastName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isIdentityVerified = isIdentityVerified;
        this.isWorkspaceVerified = isWorkspaceVerified;
        this.isProfessionVerified = isProfessionVerified;
    }

    @Override
    public LocalDate getDate() {
        return this.date;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Each field is added in declaration order, and the running total is multiplied by 31
        // between steps, with int overflow wrapping. Null fields add 0. Booleans add 1231 for true
        // and 1237 for false, the same values Boolean.hashCode uses; for example, isDeleted true
        // adds 1231 before the next multiply.
        int result = this.id.hashCode() * 31;
        result = (result + (this.formattedDate == null ? 0 : this.formattedDate.hashCode())) * 31;
        result = (result + this.content.hashCode()) * 31;
        result = ((result + (this.date == null ? 0 : this.date.hashCode())) * 31 + (this.isDeleted ? 1231 : 1237)) * 31;
        result = (result + this.messageMarker.hashCode()) * 31;
        result = (result + this.conversationId.hashCode()) * 31;
        result = (((result + this.conversationName.hashCode()) * 31 + (this.isOneOnOneChat ? 1231 : 1237)) * 31 + (this.isRead ? 1231 : 1237)) * 31;
        result = (result + (this.profileImageUrl == null ? 0 : this.profileImageUrl.hashCode())) * 31;
        result = (result + this.firstAndLastName.hashCode()) * 31;
        result = (result + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
        return (((result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31 + (this.isIdentityVerified ? 1231 : 1237)) * 31 + (this.isWorkspaceVerified ? 1231 : 1237)) * 31 + (this.isProfessionVerified ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActivityFeedMessageUIO) {
            ActivityFeedMessageUIO activityFeedMessageUIO = (ActivityFeedMessageUIO) obj;
            if (ConversationScreensKt.areEqual(this.id, activityFeedMessageUIO.id) && ConversationScreensKt.areEqual(this.formattedDate, activityFeedMessageUIO.formattedDate) && ConversationScreensKt.areEqual(this.content, activityFeedMessageUIO.content)) {
                LocalDate ownDate = this.date;
                LocalDate otherDate = activityFeedMessageUIO.date;
                // Dates match when both are null or when equals holds, which agrees with the
                // null-to-0 hash.
                if ((ownDate == null && otherDate == null) || (ownDate != null && ownDate.equals(otherDate))) {
                    // Every other field must match too, so two rows with the same id differ once
                    // isRead or isDeleted changes.
                    return this.isDeleted == activityFeedMessageUIO.isDeleted && ConversationScreensKt.areEqual(this.messageMarker, activityFeedMessageUIO.messageMarker) && ConversationScreensKt.areEqual(this.conversationId, activityFeedMessageUIO.conversationId) && ConversationScreensKt.areEqual(this.conversationName, activityFeedMessageUIO.conversationName) && this.isOneOnOneChat == activityFeedMessageUIO.isOneOnOneChat && this.isRead == activityFeedMessageUIO.isRead && ConversationScreensKt.areEqual(this.profileImageUrl, activityFeedMessageUIO.profileImageUrl) && ConversationScreensKt.areEqual(this.firstAndLastName, activityFeedMessageUIO.firstAndLastName) && ConversationScreensKt.areEqual(this.firstName, activityFeedMessageUIO.firstName) && ConversationScreensKt.areEqual(this.lastName, activityFeedMessageUIO.lastName) && this.isIdentityVerified == activityFeedMessageUIO.isIdentityVerified && this.isWorkspaceVerified == activityFeedMessageUIO.isWorkspaceVerified && this.isProfessionVerified == activityFeedMessageUIO.isProfessionVerified;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints every field, including content and names, so logging a row writes those values
        // out.
        return "ActivityFeedMessageUIO(id=" + this.id + ", formattedDate=" + this.formattedDate + ", content=" + this.content + ", date=" + this.date + ", isDeleted=" + this.isDeleted + ", messageMarker=" + this.messageMarker + ", conversationId=" + this.conversationId + ", conversationName=" + this.conversationName + ", isOneOnOneChat=" + this.isOneOnOneChat + ", isRead=" + this.isRead + ", profileImageURL=" + this.profileImageUrl + ", firstAndLastName=" + this.firstAndLastName + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", isIdentityVerified=" + this.isIdentityVerified + ", isWorkspaceVerified=" + this.isWorkspaceVerified + ", isProfessionVerified=" + this.isProfessionVerified + ")";
    }
}
