/*
 * Immutable feed row for a team item: id, time text, team name, content and date. The team name is
 * also passed to ActivityFeedUIO as the shared name. id, name and content go through
 * checkParameterNotNull, while formattedDate and date may be null.
 */
package activityfeed;

import app.ui.conversation.ConversationScreensKt;
import org.threeten.bp.LocalDate;

public final class ActivityFeedTeamUIO extends ActivityFeedUIO {
    public final String id;
    public final String formattedDate;
    public final String name;
    public final String content;
    public final LocalDate date;

    public ActivityFeedTeamUIO(String id, String formattedDate, String name, String content, LocalDate date) {
        super(name);
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(name, "name");
        ConversationScreensKt.checkParameterNotNull(content, "content");
        this.id = id;
        this.formattedDate = formattedDate;
        this.name = name;
        this.content = content;
        this.date = date;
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
        // The hash starts with id times 31, then adds formattedDate, name, content and date in
        // that order, multiplying by 31 between steps. The date is added last with no final
        // multiply, and a null field adds 0.
        int result = this.id.hashCode() * 31;
        result = (result + (this.formattedDate == null ? 0 : this.formattedDate.hashCode())) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.content.hashCode()) * 31;
        return result + (this.date == null ? 0 : this.date.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActivityFeedTeamUIO) {
            ActivityFeedTeamUIO activityFeedTeamUIO = (ActivityFeedTeamUIO) obj;
            // All five fields must match. The inherited name needs no separate check because the
            // constructor sets it from the same value as name.
            return ConversationScreensKt.areEqual(this.id, activityFeedTeamUIO.id) && ConversationScreensKt.areEqual(this.formattedDate, activityFeedTeamUIO.formattedDate) && ConversationScreensKt.areEqual(this.name, activityFeedTeamUIO.name) && ConversationScreensKt.areEqual(this.content, activityFeedTeamUIO.content) && ConversationScreensKt.areEqual(this.date, activityFeedTeamUIO.date);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ActivityFeedTeamUIO(id=" + this.id + ", formattedDate=" + this.formattedDate + ", name=" + this.name + ", content=" + this.content + ", date=" + this.date + ")";
    }
}
