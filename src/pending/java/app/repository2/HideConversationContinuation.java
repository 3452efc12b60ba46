package app.repository2;

// Suspend state of ConversationRepositoryImpl.hideConversation.
public final class HideConversationContinuation extends ub.c_2 {
    public Object argument;
    public final ConversationRepositoryImpl repository;
    public int state;
    public ConversationRepositoryImpl owner;

    public HideConversationContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object outcome) {
        // Stored in argument before hideConversation is re-entered on the final repository field,
        // not on the mutable owner.
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.hideConversation(null, this);
    }
}
