package app.repository2;

/**
 * Resume state for fetchConversationsPage. On resume, the call is re-entered with zero for both
 * int arguments.
 */
public final class ConversationPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public Object result;
    public ConversationRepositoryImpl repositoryCopy;
    public int labelState;

    public ConversationPageContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.fetchConversationsPage(0, 0, this);
    }
}
