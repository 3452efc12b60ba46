/*
 * Holds the suspended state of ConversationFilterCollector.emit: when resumed it stores the
 * incoming value and calls emit again, passing itself so the call can pick up where it paused.
 */
package app.repository2;

import app.conversation.ConversationFilterCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BookingRefreshContinuation extends ContinuationImpl {
    public final ConversationFilterCollector owner;
    public Object result;
    public int label;

    public BookingRefreshContinuation(ConversationFilterCollector conversationFilterCollector, Continuation continuation) {
        super(continuation);
        this.owner = conversationFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, which is the flag Kotlin-style suspend methods
        // check before reusing a continuation they are handed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
