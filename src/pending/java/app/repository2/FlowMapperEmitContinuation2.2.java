/*
 * Saves FlowMapper.emit's progress; j keeps the resumed value in result and re-enters emit on
 * owner, returning whatever emit returns.
 */
package app.repository2;

import sync.FlowMapper;

// Suspend state of FlowMapper.emit.
public final class FlowMapperEmitContinuation2 extends ub.c_2 {
    public Object result;
    public int state;
    public final FlowMapper owner;

    public FlowMapperEmitContinuation2(FlowMapper owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Marks this call as resumed.
        this.state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
