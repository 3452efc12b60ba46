/*
 * Tells DiffUtil how to compare push log records. Rows are matched by notification id, and their
 * content is compared on a subset of fields. A change confined to a field outside that subset,
 * such as the reason, sender name or login state, leaves contents equal, so the shown row is not
 * rebound.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.data.NotificationLogEntity;
import app.data.NotificationStatus2;
import app.ui.conversation.ConversationScreensKt;

public final class PushLogDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        // The casts are unchecked; an object that is not a NotificationLogEntity throws here.
        NotificationLogEntity notificationLogEntity = (NotificationLogEntity) oldObject;
        NotificationLogEntity notificationLogEntity2 = (NotificationLogEntity) newObject;
        ConversationScreensKt.checkParameterNotNull(notificationLogEntity, "oldItem");
        ConversationScreensKt.checkParameterNotNull(notificationLogEntity2, "newItem");
        boolean areEqual2 = ConversationScreensKt.areEqual(notificationLogEntity.richBody, notificationLogEntity2.richBody);
        boolean areEqual3 = ConversationScreensKt.areEqual(notificationLogEntity.richTitle, notificationLogEntity2.richTitle);
        NotificationStatus2 notificationStatus = notificationLogEntity.status;
        NotificationStatus2 notificationStatus2 = notificationLogEntity2.status;
        boolean areEqual4 = ConversationScreensKt.areEqual(notificationLogEntity.displayedOnUtc, notificationLogEntity2.displayedOnUtc);
        boolean areEqual = notificationLogEntity.isSignalRConnectedWhenReceived == notificationLogEntity2.isSignalRConnectedWhenReceived;
        // Statuses are enum values, so == compares them. Only rich body, rich title, status,
        // display time and the connection flag take part.
        return areEqual2 && areEqual3 && notificationStatus == notificationStatus2 && areEqual4 && areEqual;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        NotificationLogEntity notificationLogEntity = (NotificationLogEntity) oldObject;
        NotificationLogEntity notificationLogEntity2 = (NotificationLogEntity) newObject;
        ConversationScreensKt.checkParameterNotNull(notificationLogEntity, "oldItem");
        ConversationScreensKt.checkParameterNotNull(notificationLogEntity2, "newItem");
        // Two records with the same notification id are treated as the same row even if every
        // other field differs.
        return ConversationScreensKt.areEqual(notificationLogEntity.notificationId, notificationLogEntity2.notificationId);
    }
}
