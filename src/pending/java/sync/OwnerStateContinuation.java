package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.transform.TransformingCollector;

/**
 * Keeps emit's state across calls; owner is the TransformingCollector, fixed at construction.
 */
public final class OwnerStateContinuation extends ContinuationImpl {
    public final TransformingCollector owner;

    public int state;

    public Object result;

    public OwnerStateContinuation(TransformingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // emit is re-entered with a null value and this object after bit 31 is set.
        return owner.emit(null, this);
    }

}
