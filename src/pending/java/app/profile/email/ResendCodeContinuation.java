/*
 * Holds the result and label of a suspended emit and calls emit again on the same collector when
 * resumed.
 */
package app.profile.email;

import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.flow.transform.TransformingCollector;

// Suspended state of TransformingCollector.emit.
public final class ResendCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector this$0;

    public ResendCodeContinuation(TransformingCollector $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit while keeping the step number, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value and this object as the continuation.
        return this.this$0.emit(null, this);
    }
}
