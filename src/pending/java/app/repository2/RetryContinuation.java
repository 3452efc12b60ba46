package app.repository2;

import sync.FlowMapper;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final FlowMapper flowMapper;
    public int label;


    public RetryContinuation(FlowMapper FlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowMapper = FlowMapper;
    }

    /**
     * Saves the resumed value and sets label's sign bit before re-entering the mapper's emit with
     * this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
