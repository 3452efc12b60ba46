/*
 * Holds the suspended state of NotificationStore.dismissNotification, keeping the notification
 * data and user id between suspensions; invokeSuspend saves the resumed value and calls
 * dismissNotification again with 0, null and this object as the continuation.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DismissNotificationContinuation extends ContinuationImpl {
    public Object notificationData;
    public String userId;
    public Object result;
    public int label;
    public final NotificationStore notificationStore;

    public DismissNotificationContinuation(NotificationStore notificationStore, Continuation completion) {
        super(completion);
        this.notificationStore = notificationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return notificationStore.dismissNotification(0, null, this);
    }
}
