package app.repository2;

import sync.FlowMapper;

/**
 * Resume state for FlowMapper.emit. j sets the sign bit of labelState, keeps the lower bits, and
 * re-enters emit.
 */
public final class SettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowMapper flowMapper;
    public Object result;
    public int labelState;

    public SettingsContinuation(FlowMapper flowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
