/*
 * Resume frame for ConversationCreator.getOrCreateConversation: when a suspended call completes,
 * invokeSuspend stores its value in result and re-enters the method with this frame, which
 * restores the saved fields and continues at the step held in label.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Pair;
import nz.co.dravonia.app.infrastructure.models.Contact;

/**
 * Frame for getOrCreateConversation. L$0 to L$2 keep the creator, a Pair and a Contact between
 * re-entries.
 */
public final class GetOrCreateConversationContinuation extends ContinuationImpl {
    public ConversationCreator L$0;
    public Pair L$1;
    public Contact L$2;
    public int label;
    public Object result;
    public final ConversationCreator this$0;

    public GetOrCreateConversationContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.this$0 = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The nulls are not read on resume, since the saved fields supply the arguments.
        return this.this$0.getOrCreateConversation(null, null, this);
    }
}
