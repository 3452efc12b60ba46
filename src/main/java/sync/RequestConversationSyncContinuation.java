/*
 * Holds the progress of a suspended ConversationCreator.requestConversationSync call, so that when
 * the awaited work finishes, invokeSuspend stores its outcome and calls the method again with this
 * object.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestConversationSyncContinuation extends ContinuationImpl {
    public ConversationCreator savedCreator;
    public Object result;
    public int label;
    public final ConversationCreator conversationCreator;

    public RequestConversationSyncContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.conversationCreator = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the resume point in label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.conversationCreator.requestConversationSync(null, this);
    }
}
