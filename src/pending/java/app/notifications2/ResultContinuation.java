package app.notifications2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.lang.Result;
import coroutine.context.Continuation;

/**
 * Suspension state for PushNotificationHandler.handleNotifications. invokeSuspend re-enters that
 * method with null arguments and this object as the continuation, then wraps whatever it finishes
 * with in a Result.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PushNotificationHandler owner;

    public ResultContinuation(PushNotificationHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object handleNotifications = this.owner.handleNotifications(null, null, null, this);
        // The suspension marker is returned unwrapped so the caller sees the coroutine is still
        // suspended; any other value is wrapped in a new Result.
        if (handleNotifications == CoroutineState.COROUTINE_SUSPENDED) {
            return handleNotifications;
        }
        return new Result(handleNotifications);
    }
}
