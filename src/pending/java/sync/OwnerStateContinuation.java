/*
 * Resumes TransformingCollector.emit by storing the value, marking state, and calling emit again
 * with null and itself.
 */
package sync;

import app.flow.transform.TransformingCollector;

public final class OwnerStateContinuation extends ub.c_2 {
    public final TransformingCollector owner;

    public int state;

    public Object result;

    public OwnerStateContinuation(TransformingCollector owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The OR sets the sign bit and keeps the lower bits.
        this.state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

}
