/*
 * Continuation frame for KotlinExtensions.suspendAndThrow. On resume it stores the result, marks
 * label and calls suspendAndThrow again with itself.
 */
package app.cancel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import retrofit2.KotlinExtensions;

/**
 * Resume state for a suspended KotlinExtensions.suspendAndThrow call.
 */
public final class ResponseCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while leaving the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return KotlinExtensions.suspendAndThrow(null, this);
    }

    public ResponseCallContinuation(Continuation continuation) {
        super(continuation);
    }
}
