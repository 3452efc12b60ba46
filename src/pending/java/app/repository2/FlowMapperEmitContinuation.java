/*
 * Resume hook for FlowMapper.emit that saves the result, flags label, and re-enters emit with a
 * null value and itself.
 */
package app.repository2;

import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;
import sync.FlowMapper;

public final class FlowMapperEmitContinuation extends ContinuationImpl {

    public final FlowMapper mapper;

    public Object result;
    public int label;

    public FlowMapperEmitContinuation(FlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets the sign bit, so label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
