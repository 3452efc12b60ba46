package sync;

import nz.co.dravonia.app.infrastructure.models.Contact;

/**
 * Holds the state for resuming ConversationCreator.createOneOnOneConversation after a suspension.
 */
public final class ContactLookupContinuation extends ub.c_2 {
    public ConversationCreator savedCreator;
    public Contact savedContact;
    public Object result;
    public int label;
    public final ConversationCreator conversationCreator;

    public ContactLookupContinuation(ConversationCreator conversationCreator, sb.e_2 continuation) {
        this.conversationCreator = conversationCreator;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so createOneOnOneConversation reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.conversationCreator.createOneOnOneConversation(null, this);
    }
}
