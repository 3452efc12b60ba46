/*
 * Holds the suspended state of NotificationStore.saveNotification: the store, user and
 * conversation ids, message, title, NotificationStatus and timestamp persist here between
 * suspensions. invokeSuspend saves the resumed value, sets the sign bit of label and calls
 * saveNotification again with this object.
 */
package app.auth2;

import app.data.NotificationStatus;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveNotificationContinuation extends ContinuationImpl {
    public NotificationStore store;
    public String userId;
    public String conversationId;
    public String message;
    public String title;
    public NotificationStatus status;
    public long timestamp;
    public Object result;
    public int label;
    public final NotificationStore notificationStore;

    public SaveNotificationContinuation(NotificationStore notificationStore, Continuation completion) {
        super(completion);
        this.notificationStore = notificationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return notificationStore.saveNotification(null, 0L, null, null, null, null, this);
    }
}
