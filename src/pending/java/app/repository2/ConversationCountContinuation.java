package app.repository2;

/**
 * Resume state for insertConversations. j re-enters it and hands back its result as is.
 */
public final class ConversationCountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public Object result;
    public int labelState;

    public ConversationCountContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.insertConversations(null, this);
    }
}
