/*
 * Resume frame for TransformingCollector.emit that holds only the awaited result and the label,
 * and re-enters emit when resumed.
 */
package sync;

import app.flow.transform.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusPollRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector this$0;

    public StatusPollRetryContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so emit reuses this frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
