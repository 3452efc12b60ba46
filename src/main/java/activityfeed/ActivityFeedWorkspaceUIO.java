/*
 * Immutable feed row for a workspace item, holding the item's text and date plus the workspace's
 * name, id and image URL. workspaceName is passed up as the shared ActivityFeedUIO name. Four
 * parameters go through checkParameterNotNull, while hashCode and equals treat formattedDate, date
 * and workspaceImageUrl as nullable.
 */
package activityfeed;

import app.ui.conversation.ConversationScreensKt;
import org.threeten.bp.LocalDate;

public final class ActivityFeedWorkspaceUIO extends ActivityFeedUIO {
    public final String id;
    public final String formattedDate;
    public final String content;
    /**
     * Calendar day of the item, taken from the UTC timestamp in the mapper; it may be null.
     */
    public final LocalDate date;
    public final String workspaceName;
    public final String workspaceId;
    public final String workspaceImageUrl;

    /**
     * The parameter order is id, formattedDate, content, date, then workspaceName, workspaceId and
     * workspaceImageUrl. The mapper passes them in this order, and swapping two adjacent Strings
     * would still compile but mislabel the row.
     */
    public ActivityFeedWorkspaceUIO(String id, String formattedDate, String content, LocalDate date, String workspaceName, String workspaceId, String workspaceImageUrl) {
        super(workspaceName);
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(content, "content");
        ConversationScreensKt.checkParameterNotNull(workspaceName, "workspaceName");
        ConversationScreensKt.checkParameterNotNull(workspaceId, "workspaceId");
        this.id = id;
        this.formattedDate = formattedDate;
        this.content = content;
        this.date = date;
        this.workspaceName = workspaceName;
        this.workspaceId = workspaceId;
        this.workspaceImageUrl = workspaceImageUrl;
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
        // All seven fields are added in declaration order, multiplying by 31 between each. The
        // image URL is added last with no further multiply, and a null value adds 0.
        int result = this.id.hashCode() * 31;
        result = (result + (this.formattedDate == null ? 0 : this.formattedDate.hashCode())) * 31;
        result = (result + this.content.hashCode()) * 31;
        result = (result + (this.date == null ? 0 : this.date.hashCode())) * 31;
        result = (result + this.workspaceName.hashCode()) * 31;
        result = (result + this.workspaceId.hashCode()) * 31;
        return result + (this.workspaceImageUrl != null ? this.workspaceImageUrl.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        LocalDate ownDate;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActivityFeedWorkspaceUIO) {
            ActivityFeedWorkspaceUIO activityFeedWorkspaceUIO = (ActivityFeedWorkspaceUIO) obj;
            // Date equality is written out inline: either both dates are null, or this date is
            // non-null and equals the other's. A null date against a set one is unequal.
            return ConversationScreensKt.areEqual(this.id, activityFeedWorkspaceUIO.id) && ConversationScreensKt.areEqual(this.formattedDate, activityFeedWorkspaceUIO.formattedDate) && ConversationScreensKt.areEqual(this.content, activityFeedWorkspaceUIO.content) && ((this.date == null && activityFeedWorkspaceUIO.date == null) || ((ownDate = this.date) != null && ownDate.equals(activityFeedWorkspaceUIO.date))) && ConversationScreensKt.areEqual(this.workspaceName, activityFeedWorkspaceUIO.workspaceName) && ConversationScreensKt.areEqual(this.workspaceId, activityFeedWorkspaceUIO.workspaceId) && ConversationScreensKt.areEqual(this.workspaceImageUrl, activityFeedWorkspaceUIO.workspaceImageUrl);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ActivityFeedWorkspaceUIO(id=" + this.id + ", formattedDate=" + this.formattedDate + ", content=" + this.content + ", date=" + this.date + ", workspaceName=" + this.workspaceName + ", workspaceId=" + this.workspaceId + ", workspaceImageURL=" + this.workspaceImageUrl + ")";
    }
}
