/*
 * Stores the suspension state of invokeHubMethod, including one exception, and re-enters that
 * method with itself on resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of SignalRConnection.invokeHubMethod. */
public final class InvokeHubMethodContinuation extends ContinuationImpl {
    public final SignalRConnection connection;
    /**
     * Keeps an IllegalStateException alive across a suspension so invokeHubMethod can still use it
     * after resuming.
     */
    public IllegalStateException exception;
    public int label;
    public Object result;

    public InvokeHubMethodContinuation(SignalRConnection signalRConnection, Continuation continuation) {
        super(continuation);
        this.connection = signalRConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object invokeHubMethod = this.connection.invokeHubMethod(null, null, this);
        // The suspended marker passes through raw; any completed value is returned inside a
        // kotlin.Result.
        return invokeHubMethod == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeHubMethod : new Result(invokeHubMethod);
    }
}
