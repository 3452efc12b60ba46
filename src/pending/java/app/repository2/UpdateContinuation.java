/*
 * Holds the paused state of FlowMapper.emit. j saves the resume value and calls emit again with
 * itself.
 */
package app.repository2;

import sync.FlowMapper;

public final class UpdateContinuation extends ub.c_2 {

    public Object result;
    public final FlowMapper flowMapper;
    public int label;


    public UpdateContinuation(FlowMapper FlowMapper, sb.e_2 continuation) {
        super(continuation);
        this.flowMapper = FlowMapper;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit flags a resume and the low bits keep the step.
        this.label = i | Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
