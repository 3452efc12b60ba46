/*
 * Suspension state for PushNotificationHandler.handleMessaging. Its fields hold that method's
 * working values between suspension points, and invokeSuspend re-enters handleMessaging with this
 * object as the continuation and null for every other argument.
 */
package app.notifications2;

import java.util.Collection;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class CollectionContinuation extends ContinuationImpl {
    public Object second;
    public Object third;
    public Object fourth;
    public Object item;
    public Collection items;
    public Object key;
    public Object value;
    public Collection collected;
    public Object first;
    public String name;
    public int index;
    public Object result;
    public final PushNotificationHandler owner;
    public int state;
    public PushNotificationHandler repository;

    public CollectionContinuation(PushNotificationHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state while keeping the low bits; for example, state 2 becomes
        // Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return PushNotificationHandler.handleMessaging(this.owner, null, null, null, null, this);
    }
}
