/*
 * Continuation for ConversationRepositoryImpl.getUnreadMessageIds. Resuming stores the outcome and
 * re-enters the method.
 */
package app.repository2;

import java.util.Date;
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationSyncContinuation2 extends ub.c_2 {

    /**
     * id, conversation, date and otherDate are never assigned here.
     */
    public String id;
    public Conversation conversation;
    public Date date;
    public Date otherDate;
    public Object result;
    public final ConversationRepositoryImpl repository;
    public int label;


    public ConversationSyncContinuation2(ConversationRepositoryImpl conversationRepository, sb.e_2 continuation) {
        super(continuation);
        this.repository = conversationRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // Here the continuation is the second of the three arguments, not the last.
        return this.repository.getUnreadMessageIds(null, this, null);
    }
}
