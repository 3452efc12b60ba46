/*
 * Continuation for ConversationFilterCollector.emit. Resuming records the outcome and calls emit
 * again with itself, returning whatever emit returns.
 */
package app.repository2;

import app.conversation.ConversationFilterCollector;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final ConversationFilterCollector collector;
    public int label;


    public FetchContinuation(ConversationFilterCollector ConversationFilterCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = ConversationFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The OR keeps the stored step in the low bits and adds the sign bit as a resume flag.
        this.label = i | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
