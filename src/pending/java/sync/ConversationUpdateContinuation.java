/*
 * Resume frame for FlowMapper.emit; resuming re-enters emit with this frame so it can pick up from
 * the stored label.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for FlowMapper.emit, keeping only result and resume point.
 */
public final class ConversationUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper this$0;

    public ConversationUpdateContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; emit can then continue from the label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
