/*
 * Resume frame for FlowMapper.emit: on resume it stores the incoming value, sets the label's sign
 * bit and calls emit with a null value and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import sync.FlowMapper;

public final class NotificationContinuation extends ContinuationImpl {
    public final FlowMapper owner;
    public Object result;
    public int label;

    public NotificationContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
