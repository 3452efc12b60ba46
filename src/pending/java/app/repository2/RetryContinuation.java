/*
 * Holds the paused state of FlowMapper.emit. j stores the resume value and re-enters emit with
 * itself.
 */
package app.repository2;

import sync.FlowMapper;

public final class RetryContinuation extends ub.c_2 {

    public Object result;
    public final FlowMapper flowMapper;
    public int label;


    public RetryContinuation(FlowMapper FlowMapper, sb.e_2 continuation) {
        super(continuation);
        this.flowMapper = FlowMapper;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the resume flag bit.
        this.label = i | Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
