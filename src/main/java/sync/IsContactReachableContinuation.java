/*
 * Suspension frame for ConversationCreator.isContactReachable, with a Contact slot beside the
 * resume point and resumed value.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.infrastructure.models.Contact;

public final class IsContactReachableContinuation extends ContinuationImpl {
    public Contact L$0;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public IsContactReachableContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The Contact argument is null, so the call gets its state from this frame.
        return this.this$0.isContactReachable(null, this);
    }
}
