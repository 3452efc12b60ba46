package app.notifications2;

import java.util.List;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

/**
 * Suspension state for PushNotificationHandler.showPushNotifications. It keeps a list, label, name
 * and index between suspension points, and invokeSuspend re-enters that method with zero or null
 * for every other argument and this object as the continuation.
 */
public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public final PushNotificationHandler owner;
    public int index;
    public String label;
    public String name;
    public List items;
    public PushNotificationHandler repository;
    public int state;

    public ListContinuation(PushNotificationHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state while keeping its low bits before re-entering.
        this.state |= Integer.MIN_VALUE;
        return this.owner.showPushNotifications(0, null, null, null, 0, null, null, null, this);
    }
}
