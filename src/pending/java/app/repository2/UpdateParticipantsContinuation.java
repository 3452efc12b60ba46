/*
 * Resume hook for ConversationRepositoryImpl.updateParticipants. It records the result, marks
 * label, and calls updateParticipants again with three null arguments and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import java.util.List;

public final class UpdateParticipantsContinuation extends ContinuationImpl {

    public final ConversationRepositoryImpl repository;

    /**
     * members, participants, parent and conversationId are public and mutable; this class writes
     * none of them.
     */
    public List members;
    public List participants;
    public ConversationRepositoryImpl parent;
    public String conversationId;
    public Object result;
    public int label;

    public UpdateParticipantsContinuation(ConversationRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 3 becomes -2147483645 after the OR.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateParticipants(null, null, null, this);
    }
}
