/*
 * Continuation for ConversationRepositoryImpl.markConversationAsRead. Resuming stores the outcome
 * and re-enters the method with itself. The COROUTINE_SUSPENDED marker passes through unchanged.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationArchiveContinuation2 extends ub.c_2 {

    /**
     * cachedRepository and conversation are never assigned in this class.
     */
    public ConversationRepositoryImpl cachedRepository;
    public Conversation conversation;
    public Object result;
    public final ConversationRepositoryImpl repository;
    public int label;


    public ConversationArchiveContinuation2(ConversationRepositoryImpl ConversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.repository = ConversationRepositoryImpl;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        Object markConversationAsRead = this.repository.markConversationAsRead(null, this);
        // Only the marker is returned raw; any other value is wrapped in a new ob.f_2 before it
        // goes back to the caller.
        if (markConversationAsRead == tb.a_2.COROUTINE_SUSPENDED) {
            return markConversationAsRead;
        }
        return new ob.f_2(markConversationAsRead);
    }
}
