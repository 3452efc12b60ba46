/*
 * Resume frame for CoroutineLambda.collect, holding only the awaited result and the label, and
 * re-entering collect when resumed.
 */
package sync;

import app.coroutines.CoroutineLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineLambda this$0;

    public KeyedCallContinuation(CoroutineLambda coroutineLambda, Continuation continuation) {
        super(continuation);
        this.this$0 = coroutineLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resume of the stored frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
