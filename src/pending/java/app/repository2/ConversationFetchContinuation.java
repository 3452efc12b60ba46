package app.repository2;

/**
 * Resume state for unHideConversation. On resume, invokeSuspend records the value, sets the sign bit of
 * labelState and calls back in.
 */
public final class ConversationFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public Object result;
    public ConversationRepositoryImpl repositoryCopy;
    public int labelState;

    public ConversationFetchContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.unHideConversation(null, this);
    }
}
