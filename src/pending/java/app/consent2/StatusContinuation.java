/*
 * Continuation that stores the resumed result and calls FlowMapper.emit again with a null value
 * and itself.
 */
package app.consent2;

import sync.FlowMapper;

public final class StatusContinuation extends ub.c_2 {
    public Object result;
    public final FlowMapper mapper;

    public int label;

    public StatusContinuation(FlowMapper flowMapper, sb.e_2 continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Setting the sign bit marks every resume, so emit sees a negative label; label 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
