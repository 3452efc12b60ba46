/*
 * Resumption record for MessagesCollector.emit: resuming stores the result, marks label with its
 * top bit, and re-enters emit with a null value, passing this object as the continuation.
 */
package app.chat.externalchat;

import app.consent.compose.MessagesCollector;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

public final class PagingContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessagesCollector collector;

    public PagingContinuation2(MessagesCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set, so a label of 3 becomes 0x80000003.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
