package activityfeed;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import sync.FlowMapper;

/**
 * Continuation for a suspended flowMapper.emit call; resuming re-enters emit with this object,
 * which carries the result and label.
 */
public final class FeedRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper flowMapper;

    public FeedRepositoryContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        return this.flowMapper.emit(null, this);
    }
}
