/*
 * Holds the paused state of ConversationRepositoryImpl.buildConversationEntity. Resuming records
 * the outcome and calls it again with itself.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationStatusContinuation2 extends ub.c_2 {

    /**
     * None of these fields are assigned in this class; forceUpdate starts false and the references
     * start null.
     */
    public ConversationRepositoryImpl cachedRepository;
    public Conversation conversation;
    public String conversationId;
    public boolean forceUpdate;
    public Object result;
    public Conversation existingConversation;
    public final ConversationRepositoryImpl repository;
    public int label;


    public ConversationStatusContinuation2(ConversationRepositoryImpl ConversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.repository = ConversationRepositoryImpl;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        // Adds the sign bit as a resume flag and keeps the step bits.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.buildConversationEntity(null, false, this);
    }
}
