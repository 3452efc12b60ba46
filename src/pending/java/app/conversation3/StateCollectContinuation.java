/*
 * Resumption state for FlowMapper.emit. It keeps the step label and the last result. On resume it
 * calls emit again with a null value and itself, so emit continues from its saved step.
 */
package app.conversation3;

import sync.FlowMapper;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

public final class StateCollectContinuation extends ContinuationImpl {
    public int stateLabel;
    public Object result;
    public final FlowMapper this$0;

    public StateCollectContinuation(FlowMapper storeFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = storeFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
