/*
 * Holds the state of a suspended emit on a FlowMapper. j stores its input, sets the sign bit of
 * labelState and calls emit again with null and itself.
 */
package app.repository2;

import sync.FlowMapper;

public final class ProfileContinuation extends ub.c_2 {
    public final FlowMapper flowMapper;
    public Object result;
    public int labelState;

    public ProfileContinuation(FlowMapper flowMapper, sb.e_2 continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
