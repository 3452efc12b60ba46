/*
 * Feed row that carries only a LocalDate, returned by getDate. Equality and hashCode depend on the
 * date alone, so two headers with the same date are equal. A null date hashes to 0.
 */
package activityfeed;

import app.ui.conversation.ConversationScreensKt;
import org.threeten.bp.LocalDate;

public final class ActivityFeedHeaderItemUIO implements ActivityFeedItem {
    public final LocalDate date;

    public ActivityFeedHeaderItemUIO(LocalDate date) {
        this.date = date;
    }

    @Override
    public LocalDate getDate() {
        return this.date;
    }

    @Override
    public int hashCode() {
        LocalDate localDate = this.date;
        if (localDate == null) {
            return 0;
        }
        return localDate.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActivityFeedHeaderItemUIO) {
            return ConversationScreensKt.areEqual(this.date, ((ActivityFeedHeaderItemUIO) obj).date);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ActivityFeedHeaderItemUIO(date=" + this.date + ")";
    }
}
