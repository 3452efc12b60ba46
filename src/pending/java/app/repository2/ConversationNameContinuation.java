package app.repository2;

/**
 * Resume state for updateUnreadCounts. j re-enters it with only this object and returns its result
 * unwrapped.
 */
public final class ConversationNameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public ConversationRepositoryImpl repositoryCopy;
    public Object result;
    public String name;
    public int labelState;

    public ConversationNameContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.updateUnreadCounts(this);
    }
}
