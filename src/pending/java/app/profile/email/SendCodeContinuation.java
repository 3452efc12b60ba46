/*
 * Holds the result and label of a suspended emit and re-invokes emit on the same collector when
 * resumed.
 */
package app.profile.email;

import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.flow.transform.TransformingCollector;

// Suspended state of TransformingCollector.emit.
public final class SendCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector this$0;

    public SendCodeContinuation(TransformingCollector $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so label 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        // Re-invokes emit with a null value, passing this object as the continuation.
        return this.this$0.emit(null, this);
    }
}
