/*
 * Resumption record for MessagesCollector.emit. On resume it keeps the result, sets the sign bit
 * of label, and calls emit again with a null value and itself as the continuation.
 */
package app.chat.externalchat;

import app.consent.compose.MessagesCollector;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

public final class PagingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessagesCollector collector;

    public PagingContinuation(MessagesCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Lower bits of label survive the OR; for example, 2 becomes 0x80000002.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
