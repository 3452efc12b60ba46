/*
 * Keeps FlowMapper.emit's state across suspensions; j records the resumed value in result and
 * calls emit on owner with itself.
 */
package app.repository2;

import sync.FlowMapper;

// Suspend state of FlowMapper.emit.
public final class FlowMapperEmitContinuation3 extends ub.c_2 {
    public Object result;
    public int state;
    public final FlowMapper owner;

    public FlowMapperEmitContinuation3(FlowMapper owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // The sign bit marks a resumption; step bits stay.
        this.state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
