/*
 * Continuation state for TransformingCollector.emit: j stores the resumed value, sets the sign bit
 * of label and calls emit again with a null value and itself.
 */
package app.consent5;

import app.flow.transform.TransformingCollector;

public final class ConsentContinuation extends ub.c_2 {

    public final TransformingCollector owner;

    public Object result;

    public int label;

    public ConsentContinuation(TransformingCollector transformingCollector, sb.e_2 continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
