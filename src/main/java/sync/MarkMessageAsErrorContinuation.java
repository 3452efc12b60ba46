/*
 * Suspension frame for SendMessageInteractor.markMessageAsError, which keeps a
 * SendMessageInteractor slot beside the resume point and resumed value.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkMessageAsErrorContinuation extends ContinuationImpl {
    public SendMessageInteractor L$0;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MarkMessageAsErrorContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adding the top bit keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so only this frame carries the call's state back in.
        return this.this$0.markMessageAsError(null, null, this);
    }
}
