/*
 * Holds the paused state of ConversationFilter.emit. Resuming records the outcome and calls emit
 * again with itself as the continuation.
 */
package app.repository2;

import java.util.List;

public final class PagingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * collector, items and value are never assigned in this class.
     */
    public kotlinx.coroutines.flow.FlowCollector collector;
    public final ConversationFilter conversationFilter;
    public List items;
    public Object result;
    public int label;
    public Object value;


    public PagingContinuation(ConversationFilter ConversationFilter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.conversationFilter = ConversationFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the sign bit as a resume flag without losing the step number in the low bits.
        this.label = i | Integer.MIN_VALUE;
        return this.conversationFilter.emit(null, this);
    }
}
