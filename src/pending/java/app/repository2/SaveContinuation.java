package app.repository2;

import sync.FlowMapper;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final FlowMapper flowMapper;


    public SaveContinuation(FlowMapper FlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowMapper = FlowMapper;
    }

    /**
     * Saves the resumed value, sets label's sign bit and re-enters the mapper's emit with this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flowMapper.emit(null, this);
    }
}
