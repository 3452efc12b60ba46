/*
 * Holds the resume label and the awaited result for FlowMapper.emit, and calls back into it on
 * resume.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Second resume frame for FlowMapper.emit, saving no locals.
 */
public final class ConversationDeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper this$0;

    public ConversationDeleteContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit, by Kotlin's suspend convention, that this is a resume
        // and not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
