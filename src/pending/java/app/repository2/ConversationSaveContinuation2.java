/*
 * Continuation for ConversationRepositoryImpl.updateParticipantJoinedOn. A resume stores the
 * outcome and calls that method again with itself as the fourth argument.
 */
package app.repository2;

import java.util.Date;

public final class ConversationSaveContinuation2 extends ub.c_2 {

    public Object result;
    /**
     * otherRepository, conversationId, participantId and joinedOn are not written in this class.
     */
    public ConversationRepositoryImpl otherRepository;
    public String conversationId;
    public String participantId;
    public Date joinedOn;
    public int label;
    public final ConversationRepositoryImpl repository;


    public ConversationSaveContinuation2(ConversationRepositoryImpl ConversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.repository = ConversationRepositoryImpl;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit flags a resumption.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.updateParticipantJoinedOn(null, null, null, this);
    }
}
