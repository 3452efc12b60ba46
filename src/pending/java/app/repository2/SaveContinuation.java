/*
 * Continuation for FlowMapper.emit. A resume records the outcome and calls emit again with itself.
 */
package app.repository2;

import sync.FlowMapper;

public final class SaveContinuation extends ub.c_2 {

    public Object result;
    public int label;
    public final FlowMapper flowMapper;


    public SaveContinuation(FlowMapper FlowMapper, sb.e_2 continuation) {
        super(continuation);
        this.flowMapper = FlowMapper;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Ors in the sign bit.
        label |= Integer.MIN_VALUE;
        return flowMapper.emit(null, this);
    }
}
