/*
 * Holds the suspension state of updateUserStatus on the SignalR connection and re-enters
 * updateUserStatus with itself when the coroutine resumes.
 */
package app.conversation;

import app.callbacks.ResponseFlow;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of SignalRConnection.updateUserStatus. */
public final class UpdateUserStatusContinuation extends ContinuationImpl {
    public final SignalRConnection connection;
    public int label;
    public Object result;
    /**
     * responseFlow and spilledValue keep two locals of updateUserStatus across a suspension point.
     */
    public ResponseFlow responseFlow;
    public Object spilledValue;

    public UpdateUserStatusContinuation(SignalRConnection signalRConnection, Continuation continuation) {
        super(continuation);
        this.connection = signalRConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so updateUserStatus, under the Kotlin coroutine
        // convention, reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object updateUserStatus = this.connection.updateUserStatus(this);
        // The suspended marker is returned raw; a completed update comes back boxed in
        // kotlin.Result.
        return updateUserStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? updateUserStatus : new Result(updateUserStatus);
    }
}
