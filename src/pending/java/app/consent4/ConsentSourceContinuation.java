/*
 * Holds the state of a suspended emit on a TransformingCollector. j stores its input, sets the
 * sign bit of labelState and calls emit again with a null value and this object.
 */
package app.consent4;

import app.flow.transform.TransformingCollector;

public final class ConsentSourceContinuation extends ub.c_2 {
    public final TransformingCollector collector;
    public int labelState;
    public Object result;

    public ConsentSourceContinuation(TransformingCollector transformingCollector, sb.e_2 continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
