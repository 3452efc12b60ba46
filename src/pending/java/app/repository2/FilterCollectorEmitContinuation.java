/*
 * Resume hook for ConversationFilterCollector.emit. It stores the result, sets label's sign bit,
 * and calls emit again with a null value and this object.
 */
package app.repository2;

import app.conversation.ConversationFilterCollector;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class FilterCollectorEmitContinuation extends ContinuationImpl {

    public final ConversationFilterCollector collector;

    public Object result;
    public int label;

    public FilterCollectorEmitContinuation(ConversationFilterCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 3 becomes -2147483645 here; the lower bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
