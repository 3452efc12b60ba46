/*
 * Continuation passed to ConversationFilterCollector.emit. When it is resumed it records the value
 * it received and calls emit again with itself.
 */
package workspace;

import app.conversation.ConversationFilterCollector;
import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationFilterCollector collector;

    public RepositoryContinuation(ConversationFilterCollector conversationFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = conversationFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // emit is entered again with a null value and this continuation, which now holds the
        // stored result and the flagged label.
        return this.collector.emit(null, this);
    }
}
