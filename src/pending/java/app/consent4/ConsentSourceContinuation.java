package app.consent4;

import app.flow.transform.TransformingCollector;

/**
 * Resume state for TransformingCollector.emit. j stores the resumed value, sets the sign bit of
 * labelState and re-enters emit.
 */
public final class ConsentSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TransformingCollector collector;
    public int labelState;
    public Object result;

    public ConsentSourceContinuation(TransformingCollector transformingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
