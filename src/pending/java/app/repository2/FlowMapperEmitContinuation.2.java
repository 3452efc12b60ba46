/*
 * Lets FlowMapper.emit resume after suspending: j stores the incoming value in result and calls
 * emit on owner again with this object.
 */
package app.repository2;

import sync.FlowMapper;

// Suspend state of FlowMapper.emit.
public final class FlowMapperEmitContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final FlowMapper owner;

    public FlowMapperEmitContinuation(FlowMapper owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Sign bit flags a resumption.
        this.state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
