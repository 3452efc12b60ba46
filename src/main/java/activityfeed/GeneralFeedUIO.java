/*
 * Immutable feed row that the mapper builds for GeneralMetaData items. It carries the same five
 * fields as the team row (id, time text, name, content and date), and name doubles as the shared
 * ActivityFeedUIO name.
 */
package activityfeed;

import app.ui.conversation.ConversationScreensKt;
import org.threeten.bp.LocalDate;

public final class GeneralFeedUIO extends ActivityFeedUIO {
    public final String id;
    public final String formattedDate;
    public final String name;
    public final String content;
    public final LocalDate date;

    /**
     * id, name and content go through checkParameterNotNull; formattedDate and date may be null.
     */
    public GeneralFeedUIO(String id, String formattedDate, String name, String content, LocalDate date) {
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
        // The hash runs over id, formattedDate, name, content and date, multiplying by 31 between
        // steps; a null formattedDate or date adds 0.
        int result = this.id.hashCode() * 31;
        result = (result + (this.formattedDate == null ? 0 : this.formattedDate.hashCode())) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.content.hashCode()) * 31;
        return result + (this.date == null ? 0 : this.date.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        LocalDate ownDate;
        if (this == obj) {
            return true;
        }
        if (obj instanceof GeneralFeedUIO) {
            GeneralFeedUIO generalFeedUIO = (GeneralFeedUIO) obj;
            // A GeneralFeedUIO never equals an ActivityFeedTeamUIO with identical fields, because
            // the instanceof check requires this exact class.
            return ConversationScreensKt.areEqual(this.id, generalFeedUIO.id) && ConversationScreensKt.areEqual(this.formattedDate, generalFeedUIO.formattedDate) && ConversationScreensKt.areEqual(this.name, generalFeedUIO.name) && ConversationScreensKt.areEqual(this.content, generalFeedUIO.content) && ((this.date == null && generalFeedUIO.date == null) || ((ownDate = this.date) != null && ownDate.equals(generalFeedUIO.date)));
        }
        return false;
    }

    @Override
    public String toString() {
        return "GeneralFeedUIO(id=" + this.id + ", formattedDate=" + this.formattedDate + ", name=" + this.name + ", content=" + this.content + ", date=" + this.date + ")";
    }
}
