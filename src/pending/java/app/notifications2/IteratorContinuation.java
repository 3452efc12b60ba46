package app.notifications2;

import java.util.Iterator;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

/**
 * Suspension state for PushNotificationHandler.showEachNotification. It keeps the iterator between
 * suspension points, and invokeSuspend re-enters that method with a null first argument and this
 * object as the continuation.
 */
public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public final PushNotificationHandler owner;
    public Object result;
    public int state;
    public PushNotificationHandler repository;

    public IteratorContinuation(PushNotificationHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state while keeping its low bits before re-entering.
        this.state |= Integer.MIN_VALUE;
        return this.owner.showEachNotification(null, this);
    }
}
