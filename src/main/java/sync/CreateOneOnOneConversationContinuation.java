/*
 * Suspension frame for ConversationCreator.createOneOnOneConversation, with slots for a creator
 * and a Contact beside the resume point and resumed value.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.infrastructure.models.Contact;

public final class CreateOneOnOneConversationContinuation extends ContinuationImpl {
    public ConversationCreator savedCreator;
    public Contact savedContact;
    public Object result;
    public int label;
    public final ConversationCreator conversationCreator;

    public CreateOneOnOneConversationContinuation(ConversationCreator conversationCreator, Continuation continuation) {
        super(continuation);
        this.conversationCreator = conversationCreator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value must be stored before re-entry, because the frame is the only argument
        // that carries it; the Contact argument is null.
        this.result = result;
        // The top bit is added and the low bits are kept: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.conversationCreator.createOneOnOneConversation(null, this);
    }
}
