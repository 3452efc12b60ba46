/*
 * Holds the suspended state of ConversationRepository.syncPinnedConversations: the saved target
 * and items, the last result and a state label.
 */
package app.database;

import java.util.List;

public final class RepositoryContinuation extends ub.c_2 {
    public final ConversationRepository owner;
    public ConversationRepository target;
    public List items;
    public Object result;
    public int state;

    public RepositoryContinuation(ConversationRepository conversationRepository, sb.e_2 continuation) {
        super(continuation);
        this.owner = conversationRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sets the sign bit of state before re-entering syncPinnedConversations, marking the call
        // as a resume.
        this.state |= Integer.MIN_VALUE;
        return ConversationRepository.syncPinnedConversations(this.owner, null, this);
    }
}
