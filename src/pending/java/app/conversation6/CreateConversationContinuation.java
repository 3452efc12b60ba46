package app.conversation6;

import java.util.List;

/**
 * Holds the resume state for processParticipantChange; service, name and items survive each
 * suspension.
 */
public final class CreateConversationContinuation extends ub.c_2 {

    public final ConversationRepositoryImpl owner;

    public ConversationRepositoryImpl service;

    public String name;

    public List items;

    public Object result;

    public int label;

    public CreateConversationContinuation(ConversationRepositoryImpl conversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        // The high bit of label marks this object as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processParticipantChange(null, null, null, this);
    }
}
