/*
 * Holds the state of a suspended doLastMessageUpdate call for ConversationRepositoryImpl. It has
 * fields for a conversation id, two conversations, two extra repository references and two other
 * values.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationPagingContinuation extends ub.c_2 {
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public String conversationId;
    public Conversation conversation;
    public final ConversationRepositoryImpl repository;
    public ConversationRepositoryImpl repositoryCopy;
    public Conversation lastConversation;
    public ConversationRepositoryImpl otherRepository;
    public int labelState;

    public ConversationPagingContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        // doLastMessageUpdate is static, so the repository is passed first, followed by null for
        // its two other arguments and this object.
        return ConversationRepositoryImpl.doLastMessageUpdate(this.repository, null, null, this);
    }
}
