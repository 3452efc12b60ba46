package app.repository2;

/**
 * Resume state for getMediaForConversation. j re-enters that call with this object and returns its
 * result unwrapped.
 */
public final class ConversationSaveContinuation extends ub.c_2 {
    public Object result;
    public final MessageRepositoryImpl messageRepository;
    public String conversationId;
    public int labelState;

    public ConversationSaveContinuation(MessageRepositoryImpl messageRepository, sb.e_2 continuation) {
        super(continuation);
        this.messageRepository = messageRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.messageRepository.getMediaForConversation(null, null, this);
    }
}
