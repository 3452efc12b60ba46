/*
 * Stores the label and resume value of runBooleanRequest and, on resumption, calls
 * runBooleanRequest again with itself.
 */
package app.conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of BooleanRestCall.runBooleanRequest. */
public final class RunBooleanRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BooleanRestCall restCall;

    public RunBooleanRequestContinuation(BooleanRestCall booleanRestCall, Continuation continuation) {
        super(continuation);
        this.restCall = booleanRestCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, which by the Kotlin coroutine convention lets
        // runBooleanRequest reuse the object; its return value is not wrapped.
        this.label |= Integer.MIN_VALUE;
        return this.restCall.runBooleanRequest(this);
    }
}
