/*
 * Holds the suspended state of NotificationStore.buildNotifications: the user id, token, name, the
 * message list, the notifications built so far and an index. invokeSuspend saves the resumed value
 * and calls buildNotifications again with this object.
 */
package app.auth2;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildNotificationsContinuation extends ContinuationImpl {
    public Object userId;
    public Object token;
    public Object name;
    public List messages;
    public List notifications;
    public int index;
    public Object result;
    public int label;
    public final NotificationStore notificationStore;

    public BuildNotificationsContinuation(NotificationStore notificationStore, Continuation completion) {
        super(completion);
        this.notificationStore = notificationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return notificationStore.buildNotifications(null, null, null, this);
    }
}
